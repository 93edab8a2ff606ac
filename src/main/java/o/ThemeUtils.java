/*
 * Gives the screens their colours and styled drawables. getColor returns the colour resource's
 * value whatever key is passed. The drawable helpers load a resource, call mutate, then tint it or
 * set a stroke and fill. The view helpers wrap a single colour in a ColorStateList and hand it to
 * the widget. No state is kept between calls.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

/**
 * Colours and drawables of the Plotline screens. A colour is asked for by its theme key with the
 * colour resource that stands for it; no theme from the Plotline server is held here, so the
 * resource's colour is the one given.
 */
public final class ThemeUtils {
    /**
     * None of these keys is read in this class; callers pass them as getColor's key, which is
     * ignored.
     */
    public static final String BACKGROUND_KEY = "background";
    public static final String TITLE_KEY = "title";
    public static final String DESCRIPTION_KEY = "description";
    // The option colours' keys, named like the others after the colour resource they stand for;
    // getColor does not read them, as no server theme is held.
    public static final String OPTION_TEXT_KEY = "option_text";
    public static final String OPTION_BORDER_KEY = "option_border";
    public static final String OPTION_BACKGROUND_KEY = "option_background";
    public static final String PROGRESS_VALUE_KEY = "progress_value";
    public static final String PROGRESS_BACKGROUND_KEY = "progress_background";
    // The option views name the same keys so.
    public static final String optionTextColorKey = OPTION_TEXT_KEY;
    public static final String optionBorderColorKey = OPTION_BORDER_KEY;
    public static final String optionBackgroundColorKey = OPTION_BACKGROUND_KEY;

    private ThemeUtils() {
    }

    /**
     * The result comes only from colorRes, so getColor(context, TITLE_KEY, res) and
     * getColor(context, BACKGROUND_KEY, res) return the same int.
     */
    public static int getColor(Context context, String key, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The drawable, tinted with the colour; a copy, so the shared resource keeps its own colour. */
    public static Drawable getDrawable(Context context, int drawableRes, int color) {
        // mutate comes before wrap and setTint so the tint goes to this drawable's own state
        // instead of the state shared by every drawable loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * A copy of the shape drawable with a border of the given width (dp) and colour, filled with
     * the fill colour; the look of an option's row or a rating cell.
     */
    public static Drawable createBackground(Context context, int drawableRes, int borderColor, int borderWidthDp, int fillColor) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        // Only a GradientDrawable takes a stroke and a fill; any other drawable gets no border and
        // is tinted with fillColor instead. The stroke width is cast to int, so any fraction of
        // the converted width is dropped.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setStroke((int) ViewUtils2.dpToPx(borderWidthDp), borderColor);
            ((GradientDrawable) drawable).setColor(fillColor);
        } else {
            DrawableCompat.setTint(drawable, fillColor);
        }
        return drawable;
    }

    /** A copy of the shape drawable with a border of the given width (dp) and colour, its fill kept. */
    public static Drawable getBorderedDrawable(Context context, int drawableRes, int borderColor, int borderWidthDp) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        // A drawable that is not a GradientDrawable is returned as a mutated copy with no border
        // and no other change.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setStroke((int) ViewUtils2.dpToPx(borderWidthDp), borderColor);
        }
        return drawable;
    }

    /** The check box's button drawn in the colour, checked or not. */
    public static void setCheckBoxTint(CheckBox checkBox, int color) {
        // ColorStateList.valueOf maps every state to the one colour, so the button has the same
        // colour checked and unchecked.
        CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(color));
    }

    /** The progress bar's filled part in the colour. */
    public static void setProgressColor(ProgressBar progressBar, int color) {
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    /** The progress bar's track in the colour. */
    public static void setProgressBackgroundColor(ProgressBar progressBar, int color) {
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
