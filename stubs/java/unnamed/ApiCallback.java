/*
 * Stand-in under this name for Retrofit's Callback.
 */
package unnamed;

public interface ApiCallback<T> {
    void onResponse(ApiCall<T> call, ApiResult<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
