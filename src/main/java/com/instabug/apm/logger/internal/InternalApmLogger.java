package com.instabug.apm.logger.internal;

import com.instabug.apm.logger.APMLogger;

/** The APM parts' logger: each level goes to the SDK's APMLogger. */
public class InternalApmLogger {
    public void e(String message) {
        APMLogger.logSDKError(message);
    }

    public void i(String message) {
        APMLogger.logSDKInfo(message);
    }

    public void logError(String message, Throwable error) {
        APMLogger.logSDKError(message, error);
    }

    public void error(String message, Throwable error) {
        APMLogger.logSDKError(message, error);
    }
}
