/*
 * Stand-in under this name for OkHttp's logging interceptor: hands on to it.
 */
package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor {
    public enum Level { BODY }

    public final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    public void setLevel(Level level) {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }
}
