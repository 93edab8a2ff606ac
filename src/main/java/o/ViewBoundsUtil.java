/*
 * View helpers that build a view's rectangle in window coordinates from its location and measured
 * size, and that unregister a global-layout listener.
 */
package o;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewBoundsUtil {
    public static RectF getScreenBounds(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        // Uses the measured size, not the laid-out size; a view at (10, 20) measuring 100×50 gives
        // (10, 20, 110, 70).
        return new RectF(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
