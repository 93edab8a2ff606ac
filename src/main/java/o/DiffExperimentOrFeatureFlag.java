/*
 * Wraps one non-null string as a typed analytics value; equal strings give instances that are
 * equal and share a hash.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The experiment or feature flag whose prefetched and home values differ.
 */
public final class DiffExperimentOrFeatureFlag {
    private final String value;

    public DiffExperimentOrFeatureFlag(String value) {
        // Throws on null, so equals and hashCode can call value's methods directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without touching value.
        return this == obj || (obj instanceof DiffExperimentOrFeatureFlag && this.value.equals(((DiffExperimentOrFeatureFlag) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "DiffExperimentOrFeatureFlag(value=" + this.value + ')';
    }
}
