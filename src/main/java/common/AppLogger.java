package common;

/**
 * The screens' debug log (AppLog), kept per owner.
 */
public class AppLogger {
    private final String owner;

    public AppLogger(Object owner) {
        this.owner = owner.getClass().getSimpleName();
    }

    public static void log(String message) {
        AppLog.log(message);
    }

    public String getOwner() {
        return this.owner;
    }

    /** A tagged line in the app's log. */
    public static void write(String tag, String message) {
        AppLog.log(tag + ": " + message);
    }
}
