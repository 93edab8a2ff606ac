/*
 * Callback for reporting informational and error messages as plain strings.
 */
package common;

public interface LogSink {

    void logInfo(String message);

    void logError(String message);
}
