/*
 * Wraps a non-null string; requireNonNull throws NullPointerException with the message "value" for
 * null. Equality, hash and text all follow the string.
 */
package o;

/**
 * The mini tab that was opened, sent with analytics events.
 */
public final class MiniTabInfo {
    private final String value;

    public MiniTabInfo(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    /**
     * value() is the one accessor for the string.
     */
    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MiniTabInfo && this.value.equals(((MiniTabInfo) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "MiniTabInfo(value=" + this.value + ')';
    }
}
