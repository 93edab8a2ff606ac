/*
 * Reads text colours from the context's current theme. Each public getter passes one framework
 * attribute id to resolveColorStateList, which asks the theme for that single attribute and
 * returns its ColorStateList. getTextColorHighlight then reduces the list to its default colour as
 * an int.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;

public final class ThemeTextColors {
    public static ColorStateList getTextColorHint(Context context) {
        return resolveColorStateList(context, 16842906);
    }

    public static ColorStateList getTextColor(Context context) {
        return resolveColorStateList(context, 16842904);
    }

    public static int getTextColorHighlight(Context context) {
        // If the theme does not define the attribute, getColorStateList returns null and this call
        // throws.
        return resolveColorStateList(context, 16842905).getDefaultColor();
    }

    /**
     * Reads one attribute from the context theme. The TypedArray is recycled even if the read
     * throws.
     */
    private static ColorStateList resolveColorStateList(Context context, int i) {
        Resources.Theme theme = context.getTheme();
        // A new one-element attribute array is built on every call and nothing is cached, so a
        // later theme change shows up on the next call.
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(new int[]{i});
        try {
            // Index 0 because the requested attribute array has exactly one entry.
            return obtainStyledAttributes.getColorStateList(0);
        } finally {
            if (obtainStyledAttributes != null) {
                obtainStyledAttributes.recycle();
            }
        }
    }
}
