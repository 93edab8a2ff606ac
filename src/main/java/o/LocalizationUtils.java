/*
 * translate ignores the context and returns the given text unchanged, null included.
 */
package o;

import android.content.Context;

/**
 * Text in the app's current language. The app's translation table is in no file, so the text is
 * returned as it is.
 */
public final class LocalizationUtils {
    private LocalizationUtils() {
    }

    public static String translate(Context context, String text) {
        return text;
    }
}
