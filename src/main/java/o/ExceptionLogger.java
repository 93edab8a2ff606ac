/*
 * Forwards each error it is given to common.ExceptionLogger.logException; INSTANCE serves callers
 * that pass no source.
 */
package o;

/** Logs an exception that its caller (the source) catches and goes on from, through the app's error reporter. */
public final class ExceptionLogger {
    public static final ExceptionLogger INSTANCE = new ExceptionLogger(null);

    public ExceptionLogger(Object source) {
    }

    public void log(Throwable error) {
        common.ExceptionLogger.logException(error);
    }
}
