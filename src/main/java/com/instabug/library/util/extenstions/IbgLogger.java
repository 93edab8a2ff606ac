package com.instabug.library.util.extenstions;

import com.instabug.library.util.InstabugSDKLogger;

/**
 * The SDK's tagged log lines (session replay, monitoring, sessions). A null tag, or mask bit 1 in
 * the default-arguments form, means the core tag; with the thread flag on, the line starts with
 * "T[thread name]".
 */
public final class IbgLogger {
    private IbgLogger() {
    }

    private static String tagOrCore(String tag) {
        return tag == null ? InstabugLogExtKt.CORE_TAG : tag;
    }

    private static String withThread(String message, boolean withThreadName) {
        return withThreadName ? "T[" + Thread.currentThread().getName() + "]" + message : message;
    }

    public static void log(String message, String tag, boolean withThreadName) {
        InstabugSDKLogger.v(tagOrCore(tag), withThread(message, withThreadName));
    }

    public static void log(String message, String tag) {
        log(message, tag, true);
    }

    /** log under the name Kotlin gives its default-arguments form; mask bit 2 means no thread name. */
    public static void log(String message, String tag, boolean withThreadName, int mask, Object marker) {
        log(message, (mask & 1) != 0 ? null : tag, (mask & 2) == 0 && withThreadName);
    }

    public static void d(String message, String tag) {
        InstabugSDKLogger.d(tagOrCore(tag), withThread(message, true));
    }

    public static void v(String message, String tag) {
        log(message, tag);
    }

    /** The message a failure is logged with. */
    public static String errorLogger(String message) {
        return InstabugLogExtKt.errorLogger(message);
    }
}
