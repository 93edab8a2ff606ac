package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Colours and drawables of the Plotline screens. A colour is asked for by its theme key with the
 * colour resource that stands for it; no theme from the Plotline server is held here, so the
 * resource's colour is the one given.
 */
public final class ThemeUtils {
    public static final String BACKGROUND_KEY = "background";
    public static final String TITLE_KEY = "title";
    public static final String DESCRIPTION_KEY = "description";

    private ThemeUtils() {
    }

    public static int getColor(Context context, String key, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The drawable, tinted with the colour; a copy, so the shared resource keeps its own colour. */
    public static Drawable getDrawable(Context context, int drawableRes, int color) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }
}
