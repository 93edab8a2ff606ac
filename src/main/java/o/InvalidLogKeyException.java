/*
 * Value-style result describing a log server public key that cannot be used with some exception.
 * Both fields must be non-null. Equality and hashing use both fields together, so two results
 * match only when both their exceptions and their keys are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidLogKeyException extends SignatureCheckResult.Invalid {
    private final Exception exception;

    private final String key;

    public InvalidLogKeyException(Exception exception, String key) {
        // Rejects null arguments with an exception, which lets hashCode call both fields without
        // null checks.
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(key, "key");
        this.exception = exception;
        this.key = key;
    }

    @Override
    public String toString() {
        // The exception part of the message is built by ExceptionText.describe, not by the
        // exception's own toString.
        return "Public key for log server " + this.key + " cannot be used with " + ExceptionText.describe(this.exception);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidLogKeyException)) {
            return false;
        }
        InvalidLogKeyException invalidLogKeyException = (InvalidLogKeyException) obj;
        // areEqual is the null-tolerant equals comparison from the Kotlin runtime.
        if (!Intrinsics.areEqual((Object) this.exception, (Object) invalidLogKeyException.exception)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.key, (Object) invalidLogKeyException.key)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (this.exception.hashCode() * 31) + this.key.hashCode();
    }
}
