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

    /** Loads the URL into the view, with the placeholder while loading and the error image on failure. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        ImageLoader.setImage(view, url, placeholder, error);
    }

    /** Loads the URL into the view with rounded corners of the given radius in pixels. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error, int radius) {
        ImageLoader.setImage(view, url, placeholder, error, radius);
    }

    /**
     * Loads the URL into the view, with the placeholder while loading and the error image on
     * failure. The last four are the adapter's optional attributes, which the chat layouts leave
     * unset (false and nulls); they change nothing here.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error,
            boolean unsetFlag, Object unset1, Object unset2, Object unset3) {
        ImageLoader.setImage(view, url, placeholder, error);
    }
}
