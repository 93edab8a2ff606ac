/*
 * Interface with a flush method and a logEvent taking four strings, an int and a payload.
 */
package o;

public interface EventLogger {
    void flush();

    void logEvent(String str, String str2, String str3, String str4, int i, EventPayload payload);
}
