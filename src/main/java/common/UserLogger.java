package common;

/**
 * Takes the lines of the user's activity log.
 */
public interface UserLogger {
    void log(String message);
}
