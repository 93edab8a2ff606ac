/*
 * Passes a font load result to a Callback, using the typeface given at construction when loading
 * fails. The caller can stop all delivery with disable().
 */
package common;

import android.graphics.Typeface;

public final class CancellableTypefaceCallback extends FontLoadCallback {
    private final Callback callback;
    /**
     * disable() sets this and nothing clears it, so every later result is dropped.
     */
    private boolean disabled;
    private final Typeface typeface;

    public interface Callback {
        void onTypefaceLoaded(Typeface typeface);
    }

    public CancellableTypefaceCallback(Callback callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean synchronous) {
        dispatch(typeface);
    }

    // Falls back to the typeface given at construction.
    @Override
    public void onFontRetrievalFailed(int reason) {
        dispatch(this.typeface);
    }

    public void disable() {
        this.disabled = true;
    }

    private void dispatch(Typeface typeface) {
        if (!this.disabled) {
            this.callback.onTypefaceLoaded(typeface);
        }
    }
}
