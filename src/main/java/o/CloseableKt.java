package o;

import java.io.Closeable;

/** Kotlin's Closeable.closeFinally (closes, keeping the first failure as the cause) under the name o.CloseableKt.closeFinally. */
public final class CloseableKt {
    private CloseableKt() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
