/*
 * Process-wide singleton with a single resolve step.
 */
package o;

import android.content.Context;

/**
 * Turns the profile picture URL that a chat push carries into the URL the image loader is given:
 * a blank URL has no picture (null), any other is used as sent, without surrounding blanks.
 */
public final class ImageUrlResolver {
    private static volatile ImageUrlResolver instance;

    private ImageUrlResolver() {
    }

    /**
     * Double-checked locking on the class, with a volatile field, creates only one instance even
     * when the first calls arrive concurrently.
     */
    public static ImageUrlResolver getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageUrlResolver.class) {
                if (instance == null) {
                    instance = new ImageUrlResolver();
                }
            }
        }
        return instance;
    }

    /**
     * For example, " a.png " gives "a.png", while null, "" and "   " all give null.
     */
    public String resolve(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        return url.trim();
    }
}
