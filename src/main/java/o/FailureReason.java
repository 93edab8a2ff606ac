/*
 * Wraps one non-null reason string as a value whose equality, hash and text all follow the string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Why a code-push update failed.
 */
public final class FailureReason {
    private final String value;

    public FailureReason(String value) {
        // A null reason throws NullPointerException here, so no method below checks for null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FailureReason && this.value.equals(((FailureReason) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FailureReason(value=" + this.value + ')';
    }
}
