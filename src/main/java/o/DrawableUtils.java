/*
 * Static helpers that copy state between Drawables, apply settings and callbacks while ignoring
 * nulls, and classify or scale the alpha byte of an ARGB color.
 */
package o;

import android.graphics.drawable.Drawable;

public class DrawableUtils {
    public static void copyProperties(Drawable drawable, Drawable source) {
        if (source != null && drawable != null && drawable != source) {
            drawable.setBounds(source.getBounds());
            drawable.setChangingConfigurations(source.getChangingConfigurations());
            drawable.setLevel(source.getLevel());
            // False means visibility changes without restarting animations.
            drawable.setVisible(source.isVisible(), false);
            drawable.setState(source.getState());
        }
    }

    public static void applySettings(Drawable drawable, DrawableSettings settings) {
        if (drawable != null && settings != null) {
            settings.applyTo(drawable);
        }
    }

    public static void setCallbacks(Drawable drawable, Drawable.Callback callback, TransformListener listener) {
        if (drawable != null) {
            drawable.setCallback(callback);
            // The transform listener is set only on drawables that implement TransformAware.
            if (drawable instanceof TransformAware) {
                ((TransformAware) drawable).setTransformListener(listener);
            }
        }
    }

    // -1 opaque, -2 transparent, -3 translucent
    public static int alphaState(int color) {
        int alpha = color >>> 24;
        if (alpha == 255) {
            return -1;
        }
        return alpha == 0 ? -2 : -3;
    }

    public static int applyAlpha(int color, int alpha) {
        if (alpha == 255) {
            return color;
        }
        if (alpha == 0) {
            // Keeps the low 24 bits and zeroes the alpha byte.
            return color & 16777215;
        }
        // Scales the existing alpha by alpha/256, where alpha>>7 adds one for values of 128 and
        // up; alpha 128 on an opaque color gives (129*255)>>8 = 128.
        return (((alpha + (alpha >> 7)) * (color >>> 24)) >> 8) << 24 | (16777215 & color);
    }
}
