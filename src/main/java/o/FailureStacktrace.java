/*
 * Wraps one non-null stack trace string as a value whose equality, hash and text all follow the
 * string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The stack trace of a failed code-push update.
 */
public final class FailureStacktrace {
    private final String value;

    public FailureStacktrace(String value) {
        // A null trace throws NullPointerException here, so equals and hashCode can read the
        // string without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FailureStacktrace && this.value.equals(((FailureStacktrace) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FailureStacktrace(value=" + this.value + ')';
    }
}
