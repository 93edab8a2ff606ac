/*
 * Failure result that keeps the exception thrown when the log list's signature file failed to
 * load. Equality and hashing follow the wrapped exception, and toString appends its full stack
 * trace through StackTraces.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class SigLoadFailure extends LogListLoadResult.Failure
{
    private final Exception exception;
    
    public SigLoadFailure(final Exception ex) {
        super();
        // Rejecting null here means hashCode can call exception.hashCode without a null check.
        Intrinsics.checkNotNullParameter((Object)ex, "exception");
        this.exception = ex;
    }
    
    public final Exception getException() {
        return this.exception;
    }
    
    @Override
    public String toString() {
        return "log-list.sig failed to load with " + StackTraces.stackTraceToString(this.exception);
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof SigLoadFailure && Intrinsics.areEqual((Object)this.exception, (Object)((SigLoadFailure)o).exception));
    }
    
    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }
}
