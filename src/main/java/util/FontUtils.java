/*
 * Loads each font from the assets on its first request and returns the cached Typeface afterwards,
 * keyed by its path.
 */
package util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's fonts, each read once from the assets under its path and kept; a path with no asset
 * throws, as Typeface.createFromAsset does.
 */
public final class FontUtils {
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    private FontUtils() {
    }

    /**
     * Synchronized so that two first calls for one path cannot both load it and write the shared
     * HashMap. Cached fonts are never removed.
     */
    public static synchronized Typeface getTypeface(Context context, String fontName) {
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }
}
