package evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import evtevia.chest.shoulder.yoga.upperbody.exercise.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResult;
import unnamed.ApiService;
import unnamed.AppClickResponse;
import unnamed.AppPreferences;
import unnamed.DiskCacheMode;
import unnamed.HttpClient;
import unnamed.ImageOptions;
import unnamed.JsonBuilder;
import unnamed.JsonConverterFactory;
import unnamed.LoggingInterceptor;
import unnamed.PrefKeys;
import unnamed.RestClient;
import unnamed.TextConverterFactory;

/**
 * Binds app items into cards showing the name, rating, banner and icon. A tap opens the app's link
 * and reports its number.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public List<AppListResponse.AppItem> items;
    public Context context;
    public AppPreferences prefs;
    public AppClickListener listener;
    public int ratingIndex = 0;
    /**
     * Assigned only during binding. sendAppNumber relies on a row having been bound before it is
     * clicked.
     */
    public String apiBaseUrl;

    public String imageBaseUrl;

    public AppListAdapter(AllApp_Activity AllApp_Activity, List<AppListResponse.AppItem> appList, AppClickListener listener) {
        this.items = appList;
        this.context = AllApp_Activity;
        this.listener = listener;
        prefs = new AppPreferences(AllApp_Activity);

    }
    public interface AppClickListener {

    }
    @Override
    public void onBindViewHolder(final AppViewHolder appViewHolder, final int position) {
        // Coins are shown unless HIDE_COINS is true.
        if (!prefs.getBoolean(PrefKeys.HIDE_COINS)) {
            appViewHolder.coinLayout.setVisibility(View.VISIBLE);
        } else {
            appViewHolder.coinLayout.setVisibility(View.GONE);
        }

        // Both base URLs are re-read from prefs on every bind.
        imageBaseUrl = prefs.getString(PrefKeys.IMAGE_BASE_URL);
        apiBaseUrl = prefs.getString(PrefKeys.API_BASE_URL);

        // Any exception below leaves this row partly bound with no click listener, and its stack
        // trace is printed.
        try {
            appViewHolder.appName.setText(items.get(position).getName());
            appViewHolder.ratingText.setText(  items.get(position).getRating() + "★");

            ImageOptions options = new ImageOptions().diskCacheStrategy(DiskCacheMode.DEFAULT);
            // Images load from imageBaseUrl + "apps/" + name. For example, base "img/" and banner
            // "b.png" give "img/apps/b.png", so the base must end with "/".
            com.bumptech.glide.Glide.with(context)
                    .load(imageBaseUrl + "apps/" + items.get(position).getBanner())
                    .apply(options)
                    .into(appViewHolder.bannerImage);

            com.bumptech.glide.Glide.with(context)
                    .load(imageBaseUrl + "apps/" + items.get(position).getIcon())
                    .apply(options)
                    .into(appViewHolder.appIcon);

            appViewHolder.appContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  try {
                      // Without a handler for the link, the error is ignored and the click is
                      // still reported below.
                      context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(items.get(position).getLink())));
                  }catch (ActivityNotFoundException ignored) { }
                    // Uses the position captured at bind time, not the holder's current position.
                    sendAppNumber(items.get(position).getNumber());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_allaplist, viewGroup, false);
        AppViewHolder viewHolder = new AppViewHolder(itemView);
        viewHolder.appContainer = itemView.findViewById(R.id.appsdetails);
        viewHolder.appName = itemView.findViewById(R.id.tvappname);
        viewHolder.coinText = itemView.findViewById(R.id.tvcoin);
        viewHolder.bannerImage = itemView.findViewById(R.id.banner_image);
        viewHolder.appIcon = itemView.findViewById(R.id.ivappicon);
        viewHolder.ratingText = itemView.findViewById(R.id.tvapprating);
        viewHolder.coinLayout = itemView.findViewById(R.id.laycoin1);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int type) {
        return super.getItemViewType(type);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout appContainer;
        public TextView appName, coinText, ratingText;
        public ImageView appIcon, bannerImage;
        public LinearLayout coinLayout;

        public AppViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Posts {"number": number} with the bearer token. The response status is read and dropped, and
     * failures are silent.
     */
    public void sendAppNumber(Integer number) {
        try {
            String authToken = "";
            authToken = prefs.getString(PrefKeys.AUTH_TOKEN);

            HttpClient.Builder client = new HttpClient.Builder();
            LoggingInterceptor logging = new LoggingInterceptor();
            logging.setLevel(LoggingInterceptor.Level.BODY);
            client.addInterceptor(logging);
            HttpClient httpsClient = client.build();

            Gson xz = new JsonBuilder().setLenient().create();
            RestClient retrofit = new RestClient.Builder()
                    .baseUrl(apiBaseUrl)
                    .addConverterFactory(TextConverterFactory.create())
                    .addConverterFactory(JsonConverterFactory.create(xz))
                    .client(httpsClient)
                    .build();

            ApiService notificationService = retrofit.create(ApiService.class);

            JSONObject jsonObject = new JSONObject();
            try {
                // A null number is accepted by put() and leaves the key out of the body.
                jsonObject.put("number", number);

                ApiCall<AppClickResponse> call = notificationService.postAppNumber(jsonObject.toString(), "Bearer " + authToken);
                call.enqueue(new ApiCallback<AppClickResponse>() {
                    @Override
                    public void onResponse(ApiCall<AppClickResponse> call, ApiResult<AppClickResponse> response) {
                        try {
                            AppClickResponse apiResponse = response.body();
                            apiResponse.getStatus();

                        } catch (Exception exception) {
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<AppClickResponse> call, Throwable t) {

                    }

                });
            } catch (JSONException e) {

                e.printStackTrace();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
    public static Context getContext(AppListAdapter appListAdapter) {
        return appListAdapter.context;
    }

    public static List getItems(AppListAdapter appListAdapter) {
       return appListAdapter.items;
    }
}
