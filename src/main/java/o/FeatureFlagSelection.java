/*
 * Wraps one non-null config name as a value whose equality, hash and text all follow the string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The feature-flag config chosen, sent with FeatureFlagConfigSelected.
 */
public final class FeatureFlagSelection {
    private final String value;

    public FeatureFlagSelection(String value) {
        // A null name throws NullPointerException here, so equals and hashCode need no null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FeatureFlagSelection && this.value.equals(((FeatureFlagSelection) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FeatureFlagSelection(value=" + this.value + ')';
    }
}
