// Stand-in for the Plotline SDK's drawable helper (no registry here serves it; the listed
// o/DrawableUtils.java is another library's class of this name): colour checks, a tinted icon and
// the rounded, bordered background of a text.
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static boolean isColor(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        try {
            Color.parseColor(value);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static Drawable tintDrawable(Context context, int resId, int color) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, resId).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public static Drawable roundedBackground(Context context, int resId, int radiusDp, int fillColor, int strokeDp, int strokeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ViewUtils2.dpToPx(radiusDp));
        background.setColor(fillColor);
        background.setStroke((int) ViewUtils2.dpToPx(strokeDp), strokeColor);
        return background;
    }
}
