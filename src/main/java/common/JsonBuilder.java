package common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

/**
 * Gson's GsonBuilder under the name and member names its callers use.
 */
public final class JsonBuilder {
    private final GsonBuilder builder = new GsonBuilder();

    /** How numbers read into plain objects come out. */
    public JsonBuilder setNumberPolicy(ToNumberPolicy policy) {
        builder.setObjectToNumberStrategy(policy);
        return this;
    }

    public Gson build() {
        return builder.create();
    }
}
