/*
 * Forwards the outcome of a Glide image load to one callback: the loaded Drawable on success, or
 * null on failure, so the callback must accept null. Both handlers return false.
 */
package o;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import kotlin.Unit;

public final class DrawableRequestListener implements getFingerprintCount {

    public final addPoolingContainerListener<Drawable, Unit> callback;

    public DrawableRequestListener(addPoolingContainerListener<? super Drawable, Unit> callback) {
        // The cast holds for invoke, since a callback that accepts any supertype of Drawable also
        // accepts a Drawable.
        this.callback = (addPoolingContainerListener<Drawable, Unit>) callback;
    }

    @Override
    public boolean onResourceReady(Object o, TrustedWebActivityIntent target, boolean isFirstResource) {
        final Drawable drawable = (Drawable) o;
        this.callback.invoke(drawable);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, TrustedWebActivityIntent target) {
        this.callback.invoke(null);
        return false;
    }
}
