package o;

import android.graphics.drawable.Drawable;

/**
 * Receives the loaded value of type R together with a holder whose drawable can be swapped.
 */
public interface ImageLoadListener<R> {

    boolean apply(R target, DrawableTarget drawableTarget);

    /**
     * Holds a {@link Drawable} that can be read and replaced.
     */
    interface DrawableTarget {
        /**
         * Sets the given {@link Drawable} on the target.
         *
         * @param drawable The {@link Drawable}.
         */
        void setDrawable(Drawable drawable);

        Drawable getDrawable();
    }

}
