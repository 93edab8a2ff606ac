/*
 * Classifies content URIs from the media authority as video or image by whether any path segment
 * equals video, and checks dimensions against fixed bounds.
 */
package o;

import android.net.Uri;

public final class MediaUriUtils {
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    private static boolean hasVideoSegment(Uri uri) {
        return uri.getPathSegments().contains("video");
    }

    public static boolean isVideoUri(Uri uri) {
        return isMediaStoreUri(uri) && hasVideoSegment(uri);
    }

    public static boolean isImageUri(Uri uri) {
        return isMediaStoreUri(uri) && !hasVideoSegment(uri);
    }

    public static boolean isWithinLimits(int width, int height) {
        // Integer.MIN_VALUE counts as an unknown size and fails; 512x384 passes, while 513x100
        // fails.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }
}
