/*
 * Stateless static helper that forwards the view, url and both drawables to ImageLoader.setImage
 * unchanged; all loading behavior lies in ImageLoader.
 */
package app;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import o.ImageLoader;

/**
 * Image binding adapters: a picture from a url, with a placeholder while it loads and an error
 * picture when there is no url.
 */
public final class ImageBindingAdapters {
    /**
     * The private constructor allows only static use.
     */
    private ImageBindingAdapters() {
    }

    /** Loads through the app's image loader, which takes the same arguments. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        ImageLoader.setImage(view, url, placeholder, error);
    }
}
