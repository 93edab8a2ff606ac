/*
 * Filters each message against the threshold in SystemSettings. An accepted message is decorated
 * by formatMessage and appended to the caller-supplied list, and then the head observer is told
 * its level. formatMessage chains wrappers that each prepend a piece, so the piece added last
 * appears first in the output. The tag and session id are set after construction and are read on
 * every later log call.
 */
package app;

import com.conviva.api.SystemSettings;
import com.conviva.api.SystemSettings.LogLevel;

import java.util.List;

// Collects formatted messages whose level passes the configured threshold.
public class BufferedLogger implements Logger {
    /**
     * Not set by the constructor, so it stays null until setTag is called, and withTag adds
     * nothing until then.
     */
    String tag;
    int sessionId;
    LogObserver head;
    Clock clock;
    SystemSettings settings;
    List<String> messages;
    String prefix;

    public BufferedLogger(LogObserver head, Clock clock, SystemSettings settings, List<String> messages, String prefix) {
        this.head = head;
        this.clock = clock;
        this.settings = settings;
        this.messages = messages;
        this.prefix = prefix;
    }

    public void debug(String s) {
        log(s, LogLevel.DEBUG);
    }

    public void info(String s) {
        log(s, LogLevel.INFO);
    }

    public void warning(String s) {
        log(s, LogLevel.WARNING);
    }

    @Override
    public void error(String s) {
        log(s, LogLevel.ERROR);
    }

    /**
     * A message passes when the configured threshold is at or below its level in the order DEBUG,
     * INFO, WARNING, ERROR. A threshold of NONE accepts nothing, and so does a level outside these
     * four.
     */
    public void log(String message, LogLevel level) {
        boolean shouldLog;
        switch (level) {
            case DEBUG:
                shouldLog = settings.logLevel == LogLevel.DEBUG;
                break;
            case INFO:
                shouldLog = settings.logLevel == LogLevel.DEBUG
                        || settings.logLevel == LogLevel.INFO;
                break;
            case WARNING:
                shouldLog = settings.logLevel == LogLevel.DEBUG
                        || settings.logLevel == LogLevel.INFO
                        || settings.logLevel == LogLevel.WARNING;
                break;
            case ERROR:
                shouldLog = settings.logLevel == LogLevel.DEBUG
                        || settings.logLevel == LogLevel.INFO
                        || settings.logLevel == LogLevel.WARNING
                        || settings.logLevel == LogLevel.ERROR;
                break;
            default:
                shouldLog = false;
                break;
        }

        if (shouldLog) {
            String formatted = formatMessage(message, level);
            messages.add(formatted);
            head.onLogged(level);
        }
    }

    private String withTag(String s) {
        return this.tag != null && !this.tag.isEmpty()
                ? "[" + this.tag + "] " + s : s;
    }

    public String withPrefix(String s) {
        return this.prefix != null && !this.prefix.isEmpty()
                ? "[" + this.prefix + "] " + s : s;
    }

    private String withConvivaPrefix(String s) {
        return this.prefix != null && !this.prefix.isEmpty()
                ? "[Conviva] " + s : s;
    }

    private String withTimestamp(String s) {
        // Milliseconds become seconds with two decimals, so 12340 ms gives 12.34; String.format
        // without a Locale uses the default locale's decimal separator.
        String timestamp = String.format("%.2f", this.clock.getTimeMillis() / 1000.0);
        return "[" + timestamp + "] " + s;
    }

    /**
     * Like withConvivaPrefix, this adds its piece only when prefix is non-empty.
     */
    private String withLevel(String s, LogLevel level) {
        String name = levelName(level);
        return this.prefix != null && !this.prefix.isEmpty()
                ? "[" + name + "] " + s : s;
    }

    /**
     * A zero or negative id, including the default 0 before setSessionId, leaves the message
     * unchanged.
     */
    private String withSessionId(String s) {
        return this.sessionId > 0
                ? "sid=" + this.sessionId + " " + s : s;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * With message "hi", session id 7, tag "net", prefix "app", level INFO and 12340 ms, the
     * result is "[Conviva] [12.34] [INFO] [app] [net] sid=7 hi".
     */
    private String formatMessage(String message, LogLevel level) {
        message = this.withSessionId(message);
        message = this.withTag(message);
        message = this.withPrefix(message);
        message = this.withLevel(message, level);
        message = this.withTimestamp(message);
        message = this.withConvivaPrefix(message);
        return message;
    }

    private static String levelName(LogLevel level) {
        switch (level) {
            case DEBUG:
                return "NONE";
            case INFO:
                return "INFO";
            case ERROR:
                return "ERROR";
            case WARNING:
                return "WARNING";
            case NONE:
                return "NONE";
            default:
                return "";
        }
    }
}
