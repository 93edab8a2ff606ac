/*
 * Single-method contract for receiving a new logging-level setting.
 */
package app;

import com.conviva.api.SystemSettings;

public interface LogLevelHandler {
  void setLogLevel(SystemSettings.LogLevel level);
}
