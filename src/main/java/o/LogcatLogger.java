/*
 * Writes log lines to Android Logcat, gated by an enabled flag that starts off and a minimum level
 * that starts at VERBOSE.
 */
package o;

import android.util.Log;

public class LogcatLogger implements PlayerLogger {
    private boolean enabled = false;
    private int minLevel = Log.VERBOSE;

    public boolean isLoggable(int level)
    {
        // Both conditions must hold, so while disabled nothing passes regardless of level.
        return level >= minLevel && enabled;
    }

    public void info()
    {
        isLoggable(Log.INFO);
    }

    @Override
    public void logError() {
        isLoggable(Log.ERROR);
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void println(int type, String tag, String msg) {
        log(type, tag, msg, false);
    }

    @Override
    public void logInfo(String tag, String msg) {
        info();
    }

    public void log(int type, String tag, String msg, boolean global) {
        // global bypasses both the enabled flag and the level check; println always passes false.
        if (global || isLoggable(type)) {
            Log.println(type, tag, msg);
        }
    }
}
