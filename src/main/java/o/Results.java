/*
 * Works on kotlin.Result values held as plain Objects. createFailure wraps a non-null throwable.
 * throwOnFailure throws the wrapped throwable unchanged, checked or not, and lets any other value
 * pass.
 */
package o;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class Results {
    public static final Object createFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return new Result.Failure(th);
    }

    public static final void throwOnFailure(Object obj) {
        try {
            if (obj instanceof Result.Failure) {
                throw ((Result.Failure) obj).exception;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
