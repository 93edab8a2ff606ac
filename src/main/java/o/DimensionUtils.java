/*
 * Scales dp by the given context's display density without rounding; for example, 10 dp at density
 * 2.75 gives 27.5 px, so callers round where they need whole pixels.
 */
package o;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to pixels for the given context's display.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
