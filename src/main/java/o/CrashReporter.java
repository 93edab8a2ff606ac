package o;

import common.ErrorLogger;
import common.InstabugInitializer;

/**
 * Reports caught exceptions and non-fatal problems (such as low memory) to the error log and, as
 * non-fatals, to Instabug.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void logException(Exception exception) {
        ErrorLogger.log("Caught exception", exception);
        InstabugInitializer.INSTANCE.report(exception);
    }

    public static void logThrowable(Throwable throwable) {
        ErrorLogger.log(String.valueOf(throwable.getMessage()), throwable);
        InstabugInitializer.INSTANCE.report(throwable);
    }
}
