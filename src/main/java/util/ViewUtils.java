/*
 * Two stateless helpers for custom views: relative time text and a dimension lookup.
 */
package util;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * View helpers of the custom views.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Time since (or until) the given moment, to the minute, e.g. "5 minutes ago".
     */
    public static CharSequence getRelativeTime(long timeMillis, Context context) {
        return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }

    /**
     * A dimension resource in pixels.
     */
    public static float dimenToPx(Context context, int dimenRes) {
        // getDimension returns pixels already scaled by density, as a float that is not rounded:
        // 8dp at density 2 gives 16.0.
        return context.getResources().getDimension(dimenRes);
    }
}
