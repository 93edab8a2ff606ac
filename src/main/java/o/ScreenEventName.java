/*
 * A string wrapper that is compared, hashed and printed by its value alone.
 */
package o;

/**
 * The name of the event that a screen reports, sent with analytics events.
 */
public final class ScreenEventName {
    private final String value;

    public ScreenEventName(String value) {
        // On null, requireNonNull throws NullPointerException with the message "value", so the
        // other methods call methods on value without guards.
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ScreenEventName && this.value.equals(((ScreenEventName) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ScreenEventName(value=" + this.value + ')';
    }
}
