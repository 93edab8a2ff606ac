/*
 * A sink for log lines by level: callers can ask isLoggable first and then call the matching
 * method, passing a Throwable if they have one to debug, warn, error or wtf.
 */
package o;

/**
 * Where log lines go, by level.
 */
public interface LogDelegate {
    boolean isLoggable(int level);

    void verbose(String tag, String message);

    void debug(String tag, String message);

    void debug(String tag, String message, Throwable throwable);

    void info(String tag, String message);

    void warn(String tag, String message);

    void warn(String tag, String message, Throwable throwable);

    void error(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    void wtf(String tag, String message);

    void wtf(String tag, String message, Throwable throwable);
}
