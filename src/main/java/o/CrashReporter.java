package o;

import common.ErrorLogger;

/**
 * Reports caught exceptions and non-fatal problems (such as low memory) to the error log.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void logException(Exception exception) {
        ErrorLogger.log("Caught exception", exception);
    }

    public static void logThrowable(Throwable throwable) {
        ErrorLogger.log(String.valueOf(throwable.getMessage()), throwable);
    }
}
