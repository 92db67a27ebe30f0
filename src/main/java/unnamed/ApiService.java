/*
 * Retrofit declarations of the list fetch and the two number posts; every call takes the full
 * Authorization value, which the tests expect as "Bearer " plus the stored token.
 */
package unnamed;

import evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW.AppListResponse;
import evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW.DeviceNumberResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The app's API. Each JSON string argument is the request body as sent.
 */
public interface ApiService {
    /**
     * The id fills the path segment; the app list screen asks for 44.
     */
    @GET("applist/{id}")
    Call<AppListResponse> getAppList(@Path("id") int id, @Header("Authorization") String authorization);

    @POST("devicenumber")
    Call<DeviceNumberResponse> postDeviceNumber(@Body String json, @Header("Authorization") String authorization);

    @POST("appnumber")
    Call<AppClickResponse> postAppNumber(@Body String json, @Header("Authorization") String authorization);
}
