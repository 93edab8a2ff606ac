/*
 * Holds the source name as given, null included; equality is by identity.
 */
package o;

/** Where a data-highway log line comes from (a class or feature name). */
public final class LogSource {
    private final String value;

    public LogSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
