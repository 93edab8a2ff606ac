/*
 * Wraps one non-null channel URL string as a value that is compared, hashed and printed by its
 * content.
 */
package o;

/**
 * The chat channel's URL, sent with chat analytics events.
 */
public final class ExitGroupChannelUrl {
    private final String value;

    public ExitGroupChannelUrl(String value) {
        // A null URL throws NullPointerException with the message "value", so the object is never
        // created.
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ExitGroupChannelUrl && this.value.equals(((ExitGroupChannelUrl) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ExitGroupChannelUrl(value=" + this.value + ')';
    }
}
