/*
 * Wraps one JSON string as a value type whose equality, hash and text all come from that string
 * alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The response json, sent with a random stats analytics event.
 */
public final class JsonHolder {
    private final String value;

    public JsonHolder(String value) {
        // A null throws here at construction, so getJson, equals and hashCode never meet one.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getJson() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof JsonHolder && this.value.equals(((JsonHolder) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "JsonHolder(value=" + this.value + ')';
    }
}
