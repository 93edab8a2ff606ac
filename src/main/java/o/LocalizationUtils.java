package o;

import android.content.Context;

/**
 * Text in the app's current language: the app's string resource named by the text, or the text
 * itself where no resource has that name.
 */
public final class LocalizationUtils {
    private LocalizationUtils() {
    }

    public static String translate(Context context, String text) {
        int id = context.getResources().getIdentifier(text, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : text;
    }
}
