package runtime;

import java.io.Closeable;

/** Kotlin's Closeable.closeFinally (closes, keeping the first failure as the cause) under the name runtime.Closeables.closeFinally. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
