/*
 * Stand-in under this name for Retrofit's Response: hands on to the response that it wraps.
 */
package unnamed;

import retrofit2.Response;

public class ApiResult<T> {
    public final Response<T> response;

    public ApiResult(Response<T> response) {
        this.response = response;
    }

    public T body() {
        return response.body();
    }
}
