/*
 * Shows a screen of promoted apps fetched from a web API and reports back to that API when a
 * matching package gets installed. onCreate wires the views, reads the API base URL from
 * AppPreferences, starts loadAppLists and registers packageReceiver for install broadcasts.
 * loadAppLists' callback fills three RecyclerViews from one response: two from the app items and
 * one from the trading items. packageReceiver compares each installed package name with
 * targetPackage; on a match it calls sendDeviceNumber, which posts a device id and number with the
 * stored bearer token. Both network methods build their own Retrofit client on baseUrl, so
 * onCreate must set baseUrl before either runs.
 */
package evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evtevia.chest.shoulder.yoga.upperbody.exercise.R;

import java.util.List;
import java.util.Objects;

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
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.PrefKeys;

public class AllApp_Activity extends BaseActivity {

    public RecyclerView appListView,subAppListView,tradingAppListView;
    public ImageView bannerImage;
    public RelativeLayout dataNotFoundLayout,noInternetLayout;
    public Dialog progressDialog;
    public AppPreferences prefs;
    public String baseUrl;
    public LinearLayout leaderboardLayout;
    /**
     * Compared by packageReceiver with the name of each newly installed package; a match posts the
     * number field.
     */
    public String targetPackage = " ";
    public int number;
    public ShimmerFrameLayout shimmerLoader;

    /**
     * Posts a JSON body of deviceId and number to the API and reads only the status of the reply.
     * Every error is swallowed: network failures reach the empty onFailure, a null body throws
     * into the empty inner catch, and the outer catch also takes Retrofit builder errors, such as
     * a null baseUrl or one not ending in "/".
     */
    public final void sendDeviceNumber(String deviceId, int number) {
        try {
            String authToken = prefs.getString(PrefKeys.AUTH_TOKEN);

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client.addInterceptor(logging);
            OkHttpClient httpClient = client.build();

            Gson gson = new GsonBuilder().setLenient().create();
            // The scalars converter is added first, so the String body from jsonObject.toString()
            // is sent as raw text rather than being serialised again by Gson.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient)
                    .build();

            ApiService apiService = retrofit.create(ApiService.class);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("deviceId", deviceId);
                // For deviceId "abc" and number 3 the body is {"deviceId":"abc","number":3}.
                jsonObject.put("number", number);

                Call<DeviceNumberResponse> call = apiService.postDeviceNumber(jsonObject.toString(), "Bearer " + authToken);
                call.enqueue(new Callback<DeviceNumberResponse>() {
                    @Override
                    public void onResponse(Call<DeviceNumberResponse> call, Response<DeviceNumberResponse> response) {
                        try {
                            DeviceNumberResponse apiResponse = response.body();
                            apiResponse.getStatus();

                        } catch (Exception exception) {
                        }
                    }

                    @Override
                    public void onFailure(Call<DeviceNumberResponse> call, Throwable t) {

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }
    /**
     * Fetches the app lists asynchronously and fills the three RecyclerViews from one response. On
     * success the shimmer hides, the data-not-found layout hides and the leaderboard shows. A
     * failure at any step ends with the shimmer hidden and the lists left as they were.
     */
    public final void loadAppLists() {
        try {
            String authToken = prefs.getString(PrefKeys.AUTH_TOKEN);

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client.addInterceptor(logging);
            OkHttpClient httpClient = client.build();

            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient)
                    .build();

            ApiService apiService = retrofit.create(ApiService.class);

            Call<AppListResponse> call = apiService.getAppList(44,"Bearer " + authToken);
            call.enqueue(new Callback<AppListResponse>() {
                @Override
                public void onResponse(Call<AppListResponse> call, Response<AppListResponse> response) {
                    try {
                        // A null body or null list throws into the catch below. The shimmer then
                        // hides and the lists stay empty.
                        AppListResponse apiResponse = response.body();
                        List<AppListResponse.AppItem> appItems = apiResponse.getApps();

                        for (int i = 0; i < appItems.size(); i++) {
                            appItems.get(i).getBanner();
                        }

                        shimmerLoader.setVisibility(View.GONE);
                        appListView.setVisibility(View.VISIBLE);
                        // onCreate already set a horizontal manager here; setting it again gives
                        // this list a new one each time a response arrives.
                        appListView.setLayoutManager(new LinearLayoutManager(AllApp_Activity.this, RecyclerView.HORIZONTAL, false));
                        // The same appItems list backs both this horizontal adapter and the
                        // vertical sub-list adapter, so the two lists show the same apps in two
                        // layouts.
                        AppListAdapter adapter = new AppListAdapter(AllApp_Activity.this, appItems, appClickListener);
                        appListView.setAdapter(adapter);
                        AppListSubAdapter subAppListAdapter = new AppListSubAdapter(AllApp_Activity.this, appItems, subAppClickListener);
                        subAppListView.setAdapter(subAppListAdapter);

                        // Trading items come from the same response and fill the third, vertical
                        // list.
                        List<AppListResponse.TradingAppItem> tradingAppItems = apiResponse.getTradingApps();
                        TradingAppListAdapter tradingAppListAdapter = new TradingAppListAdapter(AllApp_Activity.this, tradingAppItems, tradingAppClickListener);
                        tradingAppListView.setAdapter(tradingAppListAdapter);

                        // progressDialog is read through the static getter and may be null, so it
                        // is only dismissed when one has been set.
                        if (getProgressDialog(AllApp_Activity.this) != null) {
                            getProgressDialog(AllApp_Activity.this).dismiss();
                        }
                        getDataNotFoundLayout(AllApp_Activity.this).setVisibility(View.GONE);
                        // This runs after the connectivity check in onCreate. A successful load
                        // therefore shows the leaderboard even if that check hid it, while
                        // noInternetLayout keeps whatever state the check gave it.
                        leaderboardLayout.setVisibility(View.VISIBLE);

                    } catch (Exception exception) {
                        shimmerLoader.setVisibility(View.GONE);
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AppListResponse> call, Throwable t) {
                    // On failure the shimmer hides and the dialog is dismissed. The no-internet
                    // state is left as it is.
                    shimmerLoader.setVisibility(View.GONE);
                    if (getProgressDialog(AllApp_Activity.this) != null) {
                        if (getProgressDialog(AllApp_Activity.this).isShowing()) {
                            getProgressDialog(AllApp_Activity.this).dismiss();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building the client or enqueueing throws, for example on a bad baseUrl.
            // No request was sent, so the shimmer stays as it is here.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_app_);

        prefs = new AppPreferences(this);
        // Read once here; both loadAppLists and sendDeviceNumber build their Retrofit clients from
        // this value.
        baseUrl = prefs.getString(PrefKeys.API_BASE_URL);

        appListView = findViewById(R.id.applist);
        subAppListView = findViewById(R.id.subapplist);

        tradingAppListView = findViewById(R.id.tradingapplist);
        // The trading and sub-app lists get vertical managers here, before any adapter is attached
        // in loadAppLists.
        tradingAppListView.setLayoutManager(new LinearLayoutManager(AllApp_Activity.this, RecyclerView.VERTICAL, false));

        shimmerLoader = findViewById(R.id.slideloader);
        subAppListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR was added in API 23, hence the M check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        appListView.setLayoutManager(new LinearLayoutManager(AllApp_Activity.this, RecyclerView.HORIZONTAL, false));
        // The request is only enqueued here. Retrofit delivers the callback on the main thread
        // after onCreate returns, so leaderboardLayout and dataNotFoundLayout, assigned below, are
        // set by the time the callback uses them.
        loadAppLists();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        // Package broadcasts carry data URIs of the form package:<name>, so the filter matches
        // only if it names the "package" scheme.
        intentFilter.addDataScheme("package");
        registerReceiver(packageReceiver, intentFilter);

        leaderboardLayout = findViewById(R.id.leaderbord);
        noInternetLayout = findViewById(R.id.noiternets);
        dataNotFoundLayout = findViewById(R.id.dataisnotfound);

        //Check Internet Connection
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network (null) and a network that is not connected both hide the leaderboard
        // and show the no-internet layout.
        if (networkInfo != null) {
            if (networkInfo.isConnected()) {
                leaderboardLayout.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
            } else {
                leaderboardLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        } else {
            leaderboardLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }


        bannerImage = findViewById(R.id.banner_image);
        findViewById(R.id.ivback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllApp_Activity.this.onBackPressed();
            }
        });
    }
    /**
     * These interfaces declare no methods, so these instances only supply the adapters' listener
     * arguments.
     */
    public AppListAdapter.AppClickListener appClickListener = new AppListAdapter.AppClickListener() {

    };
    public AppListSubAdapter.SubAppClickListener subAppClickListener = new AppListSubAdapter.SubAppClickListener() {
    };
    public TradingAppListAdapter.TradingAppClickListener tradingAppClickListener = new TradingAppListAdapter.TradingAppClickListener() {
    };

    /**
     * Handles package-install broadcasts and posts the device number when the installed package
     * equals targetPackage.
     */
    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces the activity's prefs field with one built on the receiver's context;
            // sendDeviceNumber reads the auth token from it.
            prefs = new AppPreferences(context);
            Uri intentData = intent.getData();
            // A broadcast without a data URI throws NullPointerException here, before the try
            // block below.
            Objects.requireNonNull(intentData);
            // For the data URI package:com.example.app this yields com.example.app.
            final String pkg = intentData.getEncodedSchemeSpecificPart();
            try {
                if (targetPackage != null && targetPackage.equals(pkg)) {
                    // The id sent is the device's ANDROID_ID with the literal "43" added before
                    // and after it.
                    String deviceUUID = "43" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "43";
                    sendDeviceNumber(deviceUUID, number);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };
    /**
     * Static forwarders to the instance and its fields; the callbacks in loadAppLists use the two
     * getters.
     */
    public static void postDeviceNumber(AllApp_Activity allApp_activity, String deviceId, int number) {
        allApp_activity.sendDeviceNumber(deviceId,number);
    }
    public static Dialog getProgressDialog(AllApp_Activity allApp_activity) {
       return allApp_activity.progressDialog;
    }

    public static RelativeLayout getDataNotFoundLayout(AllApp_Activity allApp_activity) {
        return allApp_activity.dataNotFoundLayout;
    }


}
