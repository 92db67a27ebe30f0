/*
 * Stand-in under this name for OkHttp's client and its builder: hands on to OkHttp.
 */
package unnamed;

import okhttp3.OkHttpClient;

public class HttpClient {
    public final OkHttpClient client;

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public static class Builder {
        public final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public Builder addInterceptor(LoggingInterceptor interceptor) {
            builder.addInterceptor(interceptor.interceptor);
            return this;
        }

        public HttpClient build() {
            return new HttpClient(builder.build());
        }
    }
}
