/*
 * Immutable typed wrapper for the rejoin flag. Two instances are equal exactly when their flags
 * match.
 */
package analytics;

/**
 * Whether a league join is a rejoin.
 */
public final class IsRejoin {
    private final boolean value;

    /**
     * A primitive boolean cannot be null, so every value is accepted and no check is made.
     */
    public IsRejoin(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsRejoin && this.value == ((IsRejoin) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "IsRejoin(value=" + this.value + ')';
    }
}
