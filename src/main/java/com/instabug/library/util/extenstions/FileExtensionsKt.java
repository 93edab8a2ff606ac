package com.instabug.library.util.extenstions;

import com.instabug.library.util.InstabugSDKLogger;

/** The file operations' logging; a null tag (mask bit 1) means the core tag. */
public final class FileExtensionsKt {
    private FileExtensionsKt() {
    }

    public static void logInfo(String message, String tag, int mask, Object marker) {
        InstabugSDKLogger.i((mask & 1) != 0 ? InstabugLogExtKt.CORE_TAG : tag, message);
    }

    public static void logDebug(String message, String tag, int mask, Object marker) {
        InstabugSDKLogger.d((mask & 1) != 0 ? InstabugLogExtKt.CORE_TAG : tag, message);
    }

    /** The message a file operation's failure is reported with. */
    public static String errorMessage(String message) {
        return message;
    }
}
