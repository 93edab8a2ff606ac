package com.instabug.library.util.extenstions;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.util.InstabugSDKLogger;

import runtime.Result;

/**
 * What the SDK does with a failed Result: log it (with the error when withThrowable), report it as
 * a non-fatal (the report forms), and hand back a default. A mask bit set means the argument at
 * that place takes its default: withThrowable true, the core tag.
 */
public final class ResultExtensionsKt {
    private ResultExtensionsKt() {
    }

    private static void log(Throwable error, String message, boolean withThrowable, String tag) {
        if (withThrowable) {
            InstabugSDKLogger.e(tag, message, error);
        } else {
            InstabugSDKLogger.e(tag, message + ": " + error.getMessage());
        }
    }

    /** result is a Result value; nothing happens when it succeeded. */
    public static void reportFailure(Object result, String message, boolean withThrowable, String tag, int mask, Object marker) {
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            log(error, message, (mask & 2) != 0 || withThrowable, (mask & 4) != 0 ? InstabugLogExtKt.CORE_TAG : tag);
            IBGDiagnostics.reportNonFatal(error, message);
        }
    }

    /** reportFailure under the name Kotlin gives its default-arguments form. */
    public static void reportFailure$default(Object result, String message, boolean withThrowable, String tag, int mask, Object marker) {
        reportFailure(result, message, withThrowable, tag, mask, marker);
    }

    public static Object getOrReportFailure(Object result, Object defaultValue, String message, boolean withThrowable, String tag, int mask, Object marker) {
        if (Result.isSuccess_impl(result)) {
            return result;
        }
        reportFailure(result, message, withThrowable, tag, mask >> 1, marker);
        return defaultValue;
    }

    public static Object getOrLog(Object result, Object defaultValue, String message, boolean withThrowable, String tag, int mask, Object marker) {
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error == null) {
            return result;
        }
        log(error, message, (mask & 4) != 0 || withThrowable, (mask & 8) != 0 ? InstabugLogExtKt.CORE_TAG : tag);
        return defaultValue;
    }

    public static Object getOrDefault(Object result, Object defaultValue, String message, boolean withThrowable, String tag, int mask, Object marker) {
        return getOrLog(result, defaultValue, message, withThrowable, tag, mask, marker);
    }
}
