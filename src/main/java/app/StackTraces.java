/*
 * Turns an exception's printed stack trace into a String by printing it through a PrintWriter into
 * a StringWriter. Both writers are closed with Kotlin's closeFinally, the inner PrintWriter before
 * the outer StringWriter. On failure each is closed with the original throwable, which is then
 * rethrown.
 */
package app;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StackTraces
{
    public static final String stackTraceToString(final Exception ex) {
        // A null exception is rejected up front with the Kotlin null-check error.
        Intrinsics.checkNotNullParameter(ex, "<this>");
        final Closeable closeable = (Closeable)new StringWriter();
        final String string;
        try {
            final StringWriter obj = (StringWriter)closeable;
            final Closeable closeable2 = (Closeable)new PrintWriter((Writer)obj);
            try {
                // The text is read from the StringWriter only after the PrintWriter has been
                // closed, because closing it flushes all buffered output into the StringWriter.
                ex.printStackTrace((PrintWriter)closeable2);
                final Unit unit = Unit.INSTANCE;
            }
            catch (final Throwable t) {
                // Rethrowing inside try/finally closes the PrintWriter with t as the cause, so t
                // still propagates once the writer is closed.
                try {
                    throw t;
                }
                finally {
                    CloseableKt.closeFinally(closeable2, t);
                }
            }
            CloseableKt.closeFinally(closeable2, null);
            string = obj.toString();
        }
        catch (final Throwable t2) {
            try {
                throw t2;
            }
            finally {
                CloseableKt.closeFinally(closeable, t2);
            }
        }
        CloseableKt.closeFinally(closeable, null);
        // Asserts the built string is non-null before it is returned.
        Intrinsics.checkNotNullExpressionValue(string, "StringWriter().use { str\u2026stringWriter.toString()\n}");
        return string;
    }
}
