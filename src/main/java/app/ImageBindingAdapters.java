package app;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image binding adapters: a picture from a url, with a placeholder while it loads and an error
 * picture when there is no url.
 */
public final class ImageBindingAdapters {
    private ImageBindingAdapters() {
    }

    /**
     * No image loader is in the build yet (o.ImageLoader does not compile), so a url shows the
     * placeholder and a missing url the error picture.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        view.setImageDrawable(url == null || url.isEmpty() ? error : placeholder);
    }
}
