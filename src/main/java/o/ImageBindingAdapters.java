/*
 * Static adapters that the data binding code calls with a view and its attribute values. Each one
 * forwards its arguments unchanged to ImageView.setImageResource or to ImageLoader.setImage and
 * adds no logic of its own. Loading, placeholder and error handling therefore all live in
 * ImageLoader.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The image binding adapters that the chat bindings call: each loads through the app's image
 * loader (o.ImageLoader.setImage), which takes the same arguments.
 */
public final class ImageBindingAdapters {
    private ImageBindingAdapters() {
    }

    /** Shows the drawable resource; 0 clears the image (a popup menu item's icon, ItemBindingImpl). */
    public static void setImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** Loads the URL into the view, with the placeholder while loading and the error image on failure. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        ImageLoader.setImage(view, url, placeholder, error);
    }

    /** Loads the URL into the view with rounded corners of the given radius in pixels. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error, int radius) {
        ImageLoader.setImage(view, url, placeholder, error, radius);
    }

    /**
     * Loads the URL into the view; with isCrmAction the image's action, section and entity are
     * handed on as the image loader does for campaign images.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error,
            boolean isCrmAction, String action, String sectionId, String entityId) {
        // All eight values are passed on even when isCrmAction is false, and ImageLoader alone
        // decides how to use them.
        ImageLoader.setImage(view, url, placeholder, error, isCrmAction, action, sectionId, entityId);
    }

    /** Loads the URL into the view, showing the placeholder while loading and the fallback on failure. */
    public static void loadPlaceholderImage(ImageView view, String url, Drawable placeholder, Drawable fallback) {
        // This is the same four-argument call as loadImage, with the fallback reaching ImageLoader
        // in the error slot.
        ImageLoader.setImage(view, url, placeholder, fallback);
    }
}
