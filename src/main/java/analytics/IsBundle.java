/*
 * Immutable typed wrapper for the bundle flag, compared and hashed by the flag.
 */
package analytics;

/**
 * Whether a league join is for a bundle of contests.
 */
public final class IsBundle {
    private final boolean value;

    public IsBundle(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsBundle && this.value == ((IsBundle) obj).value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible values hash
        // apart.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "IsBundle(value=" + this.value + ')';
    }
}
