/*
 * Wraps one boolean as a typed analytics value, with equality, hash and toString based on it
 * alone.
 */
package o;

/**
 * Whether the differing key is a feature flag rather than an experiment.
 */
public final class IsFeatureFlag {
    private final boolean value;

    public IsFeatureFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsFeatureFlag && this.value == ((IsFeatureFlag) obj).value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "IsFeatureFlag(value=" + this.value + ')';
    }
}
