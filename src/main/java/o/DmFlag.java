/*
 * Wraps one boolean as a typed analytics value, with equality and hash based on that value.
 */
package o;

/**
 * Whether the chat is a direct message, sent with a reaction bottom sheet analytics event.
 */
public final class DmFlag {
    private final boolean value;

    public DmFlag(boolean value) {
        this.value = value;
    }

    public final boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof DmFlag && this.value == ((DmFlag) obj).value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal flags always hash
        // alike.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "DmFlag(value=" + this.value + ')';
    }
}
