// Stand-in for the Plotline SDK's colour check (no registry here serves it): whether a text is a colour
// that Android reads ("#RRGGBB", "#AARRGGBB", a colour name), and its value.
package o;

import android.graphics.Color;

public final class ColorParser {
    private ColorParser() {
    }

    public static boolean isColor(String value) {
        try {
            Color.parseColor(value);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static int toColorInt(String value) {
        return Color.parseColor(value);
    }
}
