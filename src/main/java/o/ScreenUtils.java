/*
 * Reads the default display's height in pixels through the activity's window manager.
 */
package o;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen sizes.
 */
public final class ScreenUtils {
    /**
     * Private, so the class holds only static methods.
     */
    private ScreenUtils() {
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
