/*
 * Keeps each typeface in a static HashMap keyed by asset path for the life of the process. get is
 * synchronized on the class, so concurrent first calls create a path's typeface once, and entries
 * are never removed.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

/**
 * Font assets loaded as typefaces, each once.
 */
public final class TypefaceCache {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private TypefaceCache() {
    }

    /** The typeface of the font asset at the path, loaded once. */
    public static synchronized Typeface get(Context context, String assetPath) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            CACHE.put(assetPath, typeface);
        }
        return typeface;
    }
}
