/*
 * Holds a log line's text as given, null included; equality is by identity.
 */
package o;

/** The text of a log line sent to the data highway. */
public final class LogMessage {
    private final String value;

    public LogMessage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
