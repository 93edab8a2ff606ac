/*
 * Holds one non-null String id immutably; equality and hash both follow the string, so two objects
 * for the same id are equal.
 */
package app;

/**
 * The id of the GIF that auto-played, sent with a media analytics event.
 */
public final class GiphyMediaId {
    private final String value;

    public GiphyMediaId(String value) {
        // A null id throws NullPointerException before anything is stored.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof GiphyMediaId && this.value.equals(((GiphyMediaId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "GiphyMediaId(value=" + this.value + ')';
    }
}
