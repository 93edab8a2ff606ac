/*
 * Describes a failed load of log-list.sig together with the exception that caused it, which must
 * not be null. Two failures are equal when their exceptions are equal, and the hash follows the
 * exception.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SigLoadFailure extends getContentHeight.InstrumentAction {
    private final Exception cause;

    public SigLoadFailure(Exception exc) {
        super();
        Intrinsics.checkNotNullParameter(exc, "exception");
        this.cause = exc;
    }

    public String toString() {
        return "log-list.sig failed to load with " + shouldPreserveIconSpacing.values(this.cause);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SigLoadFailure) {
            return Intrinsics.areEqual(this.cause, ((SigLoadFailure) obj).cause);
        }
        return false;
    }

    public int hashCode() {
        return this.cause.hashCode();
    }
}
