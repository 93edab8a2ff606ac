/*
 * Subclasses receive either the loaded typeface, with whether loading finished synchronously, or
 * an int failure reason.
 */
package common;

import android.graphics.Typeface;

/**
 * Told when a font is loaded or fails to load.
 */
public abstract class FontLoadCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);

    public abstract void onFontRetrievalFailed(int reason);
}
