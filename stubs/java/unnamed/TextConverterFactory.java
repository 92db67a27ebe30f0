/*
 * Stand-in under this name for Retrofit's scalars converter factory: hands on to it.
 */
package unnamed;

import retrofit2.Converter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class TextConverterFactory {
    public static Converter.Factory create() {
        return ScalarsConverterFactory.create();
    }
}
