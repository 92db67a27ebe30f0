/*
 * Adapts the API's app items to card rows, each showing name, rating, banner and icon, with a coin
 * area shown or hidden by the HIDE_COINS preference. Images are loaded with Glide from the image
 * base URL plus "apps/" and the item's file name. Tapping a row opens the item's link with
 * ACTION_VIEW and then posts the item's number to the API through sendAppNumber. sendAppNumber
 * builds its client on apiBaseUrl, which onBindViewHolder sets, so a click can only post after at
 * least one row has been bound.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evtevia.chest.shoulder.yoga.upperbody.exercise.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import unnamed.ApiService;
import unnamed.AppClickResponse;
import unnamed.AppPreferences;
import unnamed.PrefKeys;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public List<AppListResponse.AppItem> items;
    public Context context;
    public AppPreferences prefs;
    public AppClickListener listener;
    public int ratingIndex = 0;
    public String apiBaseUrl;

    public String imageBaseUrl;

    /**
     * The activity serves as the context for inflation, Glide and starting activities, and its
     * preferences back prefs.
     */
    public AppListAdapter(AllApp_Activity activity, List<AppListResponse.AppItem> appList, AppClickListener listener) {
        this.items = appList;
        this.context = activity;
        this.listener = listener;
        prefs = new AppPreferences(activity);

    }
    public interface AppClickListener {

    }
    /**
     * Binds one row. The coin area is shown unless HIDE_COINS is true. An exception partway
     * through leaves the row partly bound.
     */
    @Override
    public void onBindViewHolder(final AppViewHolder appViewHolder, final int position) {
        if (!prefs.getBoolean(PrefKeys.HIDE_COINS)) {
            appViewHolder.coinLayout.setVisibility(View.VISIBLE);
        } else {
            appViewHolder.coinLayout.setVisibility(View.GONE);
        }

        // Both URLs are read again on every bind; apiBaseUrl is then used by sendAppNumber when a
        // row is clicked.
        imageBaseUrl = prefs.getString(PrefKeys.IMAGE_BASE_URL);
        apiBaseUrl = prefs.getString(PrefKeys.API_BASE_URL);

        // Any exception below leaves this row partly bound with no click listener, and its stack
        // trace is printed.
        try {
            appViewHolder.appName.setText(items.get(position).getName());
            // The rating is joined with a star, so a rating of 4.5 shows as "4.5★".
            appViewHolder.ratingText.setText(  items.get(position).getRating() + "★");

            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // With an image base of base/ and a banner named x.png this loads base/apps/x.png; the
            // base needs its trailing slash for the path to join.
            Glide.with(context)
                    .load(imageBaseUrl + "apps/" + items.get(position).getBanner())
                    .apply(options)
                    .into(appViewHolder.bannerImage);

            Glide.with(context)
                    .load(imageBaseUrl + "apps/" + items.get(position).getIcon())
                    .apply(options)
                    .into(appViewHolder.appIcon);

            // The listener keeps the position from this bind and reads the item at that index when
            // tapped.
            appViewHolder.appContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  try {
                      // If no app can open the link, ActivityNotFoundException is ignored and the
                      // click is still reported below.
                      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).getLink())));
                  }catch (ActivityNotFoundException ignored) { }
                    sendAppNumber(items.get(position).getNumber());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for layout params but not attached; RecyclerView attaches
        // the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_allaplist, viewGroup, false);
        AppViewHolder viewHolder = new AppViewHolder(itemView);
        // Child views are looked up once here and kept in the holder, so onBindViewHolder does no
        // findViewById calls.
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


    /**
     * Defers to RecyclerView's default, which returns 0 for every position, so all rows share one
     * view type and layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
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
     * Posts {"number": n} with the stored bearer token and ignores the reply beyond reading its
     * status. Errors are swallowed or only printed.
     */
    public void sendAppNumber(Integer number) {
        try {
            String authToken = prefs.getString(PrefKeys.AUTH_TOKEN);

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client.addInterceptor(logging);
            OkHttpClient httpClient = client.build();

            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(apiBaseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient)
                    .build();

            ApiService apiService = retrofit.create(ApiService.class);

            JSONObject jsonObject = new JSONObject();
            try {
                // number is an Integer, so put(String, Object) is chosen; a null number removes
                // the key and the body becomes {}.
                jsonObject.put("number", number);

                Call<AppClickResponse> call = apiService.postAppNumber(jsonObject.toString(), "Bearer " + authToken);
                call.enqueue(new Callback<AppClickResponse>() {
                    @Override
                    public void onResponse(Call<AppClickResponse> call, Response<AppClickResponse> response) {
                        try {
                            AppClickResponse apiResponse = response.body();
                            apiResponse.getStatus();

                        } catch (Exception exception) {
                        }
                    }

                    @Override
                    public void onFailure(Call<AppClickResponse> call, Throwable t) {

                    }

                });
            } catch (JSONException e) {

                e.printStackTrace();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
    /**
     * Static accessors that return the adapter's context and its raw item list.
     */
    public static Context getContext(AppListAdapter appListAdapter) {
        return appListAdapter.context;
    }

    public static List getItems(AppListAdapter appListAdapter) {
       return appListAdapter.items;
    }
}
