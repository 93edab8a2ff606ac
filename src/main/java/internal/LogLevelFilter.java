/*
 * Implements the log-level handler: setLogLevel tests the given level against DEBUG, ERROR and
 * INFO, and any other level, null included, takes the WARNING branch.
 */
package internal;

import com.conviva.api.SystemSettings;

public class LogLevelFilter implements LogLevelHandler {

    @Override
    public void setLogLevel(SystemSettings.LogLevel level) {
        if (level != SystemSettings.LogLevel.DEBUG && level != SystemSettings.LogLevel.ERROR
                && level != SystemSettings.LogLevel.INFO) {
            SystemSettings.LogLevel fallback = SystemSettings.LogLevel.WARNING;
        }
    }
}
