/*
 * Rethrows unchecked throwables unchanged and wraps checked ones, so callers can surface any
 * Throwable without declaring it.
 */
package o;

public final class ErrorHandling {
    public static <X extends Throwable> void throwIfInstanceOf(Throwable throwable, Class<X> declaredType) throws X {
        if (throwable != null && declaredType.isInstance(throwable)) {
            throw declaredType.cast(throwable);
        }
    }

    public static void throwIfFatal(Throwable t) {
        throwIfInstanceOf(t, Error.class);
        throwIfInstanceOf(t, RuntimeException.class);
    }

    public static RuntimeException propagate(Throwable throwable) {
        throwIfFatal(Requirements.checkNotNull(throwable));
        // Reached only for checked throwables, since Errors and RuntimeExceptions were rethrown
        // above; the method never returns normally.
        throw new RuntimeException(throwable);
    }
}
