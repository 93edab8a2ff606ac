/*
 * Scales dp by the system display density and rounds to whole pixels without needing a Context;
 * for example, 16 dp at density 2.75 gives 44 px.
 */
package o;

import android.content.res.Resources;

/** Density-independent pixels to pixels on this device's screen. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
