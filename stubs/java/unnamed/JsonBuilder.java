/*
 * Stand-in under this name for Gson's GsonBuilder: hands on to it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonBuilder {
    public final GsonBuilder builder = new GsonBuilder();

    public JsonBuilder setLenient() {
        builder.setLenient();
        return this;
    }

    public Gson create() {
        return builder.create();
    }
}
