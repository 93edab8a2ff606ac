/*
 * propagate never returns normally; its RuntimeException return type lets callers write throw
 * propagate(e), so the compiler treats that path as ending.
 */
package shared;

/**
 * Rethrows checked exceptions unchecked.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** Throws the throwable unchecked: runtime exceptions and errors as they are, others wrapped. */
    public static RuntimeException propagate(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        // A checked throwable becomes the cause of the wrapper.
        throw new RuntimeException(throwable);
    }
}
