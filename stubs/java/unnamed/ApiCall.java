/*
 * Stand-in under this name for Retrofit's Call: hands on to the Retrofit call that it wraps, and
 * calls back on the main thread, as Retrofit does on a device.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCall<T> {
    public final Call<T> call;

    public ApiCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(final ApiCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, final Response<T> response) {
                main.post(() -> callback.onResponse(ApiCall.this, new ApiResult<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, final Throwable t) {
                main.post(() -> callback.onFailure(ApiCall.this, t));
            }
        });
    }
}
