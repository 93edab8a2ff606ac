/*
 * Wraps a load error's message as a value type that is compared and hashed by that string.
 */
package o;

/**
 * The error message of a failed load, sent with chat analytics events.
 */
public final class LoadErrorMessage {
    private final String value;

    public LoadErrorMessage(String value) {
        // Objects.requireNonNull throws NullPointerException with the message value on null, so
        // equals and hashCode never dereference null.
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LoadErrorMessage && this.value.equals(((LoadErrorMessage) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LoadErrorMessage(value=" + this.value + ')';
    }
}
