/*
 * Forwards to ErrorReporter.report, which logs at error level under its own tag.
 */
package common

/** Logs a caught exception that is not rethrown, through the app's error reporter. */
object ExceptionLogger {
    @JvmStatic
    fun logException(error: Throwable) {
        ErrorReporter.report(error)
    }
}
