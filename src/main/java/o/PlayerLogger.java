package o;

/**
 * The player's logger.
 */
public interface PlayerLogger {
    void logError();

    void setEnabled(Boolean enabled);

    void println(int type, String tag, String msg);

    void logInfo(String tag, String msg);
}
