package shared;

import common.UserLogger;

/**
 * An application that keeps the user's activity log, which its screens write their lifecycle to.
 */
public interface LoggingApplication extends UserLogger {
}
