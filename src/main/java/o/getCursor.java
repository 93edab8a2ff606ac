package o;

import java.io.Closeable;

/** Kotlin's Closeable.closeFinally (closes, keeping the first failure as the cause) under the name o.getCursor.Instrument. */
public final class getCursor {
    private getCursor() {
    }

    public static void Instrument(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
