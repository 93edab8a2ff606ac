/*
 * Keeps an instance log level, but the chunking methods and most static helpers consult
 * CleverTap's global debug level instead. The chunking methods compare that level with the INFO or
 * DEBUG threshold. For messages over 4000 characters they call themselves on the text after the
 * first 4000. Each helper only reads a level and a threshold constant.
 */
package o;

import com.clevertap.android.sdk.CleverTapAPI;

public final class Logger {

    /**
     * Read only through getLogLevel, which only logInfoInstance and logInfoWebView call.
     */
    private int logLevel;

    public Logger(int logLevel) {
        this.logLevel = logLevel;
    }

    public void logChunked(String TAG, String msg) {

        // Recursion depth follows the length: a 9000-character message leads to calls with 5000
        // and then 1000 characters, where it stops.
        if (currentLogLevel() > CleverTapAPI.LogLevel.INFO.intValue() && msg.length() > 4000) {
            logChunked(TAG, msg.substring(4000));
        }
    }

    public void logChunkedDebug(String TAG, String msg) {

        // Same stripping as logChunked, but it recurses only while the global level exceeds
        // DEBUG's value.
        if (currentLogLevel() > CleverTapAPI.LogLevel.DEBUG.intValue() && msg.length() > 4000) {
            logChunkedDebug(TAG, msg.substring(4000));
        }
    }

    private int getLogLevel() {
        return logLevel;
    }

    /**
     * Static, so it reflects the global CleverTap setting, not this instance's logLevel.
     */
    private static int currentLogLevel() {
        return CleverTapAPI.getDebugLevel();
    }

    // public helpers
    public static void logInfo(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }
    public static void logInfoDefault(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }
    public static void logInfoPlain(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }
    public static void logInfoAction(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }
    public static void logInfoValue(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }
    public static void logInfoMarker(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }
    public static void logInfoSignal(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }
    public static void logDebugCheck(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }
    public static void logDebug(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }
    public static void logDebugEvent(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }
    public static void logDebugDetail(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }
    public static void logInfoDetail(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }
    public static void logInfoInvoke(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }
    public void logInfoInstance(){
        getLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }
    public void logInfoWebView(){
        getLogLevel();
        CleverTapAPI.LogLevel.INFO.intValue();
    }
    public static void logDebugLogout(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }
    public static void logDebugSignup(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }
    public static void logDebugSettings(){
        Logger.currentLogLevel();
        CleverTapAPI.LogLevel.DEBUG.intValue();
    }

}
