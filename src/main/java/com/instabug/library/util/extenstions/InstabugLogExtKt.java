package com.instabug.library.util.extenstions;

import com.instabug.library.util.InstabugSDKLogger;

/** Debug logging of the file store; a null tag (mask bit 1) means the core tag. */
public final class InstabugLogExtKt {
    static final String CORE_TAG = "IBG-Core";

    private InstabugLogExtKt() {
    }

    public static void log(String message, String tag, int mask, Object marker) {
        InstabugSDKLogger.v((mask & 1) != 0 ? CORE_TAG : tag, message);
    }

    public static void logMessage(String message, String tag, int mask, Object marker) {
        InstabugSDKLogger.d((mask & 1) != 0 ? CORE_TAG : tag, message);
    }

    /** The message an operation's failure is logged with. */
    public static String errorLogger(String message) {
        return message;
    }
}
