/*
 * Immutable typed wrapper for the assisted-to-win flag, compared and hashed by the flag.
 */
package app;

/**
 * Whether the guru's team helped the user win, sent with a use-this-team analytics event.
 */
public final class AssistedYouToWin {
    private final boolean value;

    public AssistedYouToWin(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // equals accepts only another AssistedYouToWin with the same flag, so a different boolean
        // wrapper never matches.
        return this == obj || (obj instanceof AssistedYouToWin && this.value == ((AssistedYouToWin) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "AssistedYouToWin(value=" + this.value + ')';
    }
}
