/*
 * Eagerly built singleton that hands every caller the same Logger, so failures recorded anywhere
 * add to one count.
 */
package common;

/**
 * Holds the logger the video SDK's classes share; a view may replace its own copy later.
 */
public final class LogProvider {
    private static final LogProvider INSTANCE = new LogProvider();

    private final Logger logger = new Logger();

    private LogProvider() {
    }

    public static LogProvider getInstance() {
        return INSTANCE;
    }

    public Logger getLogger() {
        return logger;
    }
}
