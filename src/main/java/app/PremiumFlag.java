/*
 * Immutable boolean wrapper with value equality: two flags are equal exactly when their values
 * match.
 */
package app;

/**
 * Whether the team is premium, sent with a use-this-team analytics event.
 */
public final class PremiumFlag {
    private final boolean value;

    public PremiumFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PremiumFlag && this.value == ((PremiumFlag) obj).value);
    }

    @Override
    public int hashCode() {
        // Hash is 1231 for true and 1237 for false, from Boolean.hashCode.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "PremiumFlag(value=" + this.value + ')';
    }
}
