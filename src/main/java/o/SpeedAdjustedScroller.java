/*
 * Smooth scroller whose speed per pixel is 100 ms divided by the screen density in dpi.
 */
package o;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class SpeedAdjustedScroller extends LinearSmoothScroller {
    SpeedAdjustedScroller(Context context) {
        super(context);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 400 dpi each pixel takes 0.25 ms, so a 1000 px scroll lasts about 250 ms.
        return 100.0f / displayMetrics.densityDpi;
    }
}
