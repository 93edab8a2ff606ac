// Stand-in for the Plotline SDK's progress bar colouring (no registry here serves it).
package o;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public final class ProgressBarUtils {
    private ProgressBarUtils() {
    }

    public static void setProgressColor(ProgressBar bar, int color) {
        bar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public static void setBackgroundColor(ProgressBar bar, int color) {
        bar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
