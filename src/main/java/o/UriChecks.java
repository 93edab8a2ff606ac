package o;

import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

/** Glide's MediaStoreUtil checks under the names that the media-store thumbnail loader calls. */
public final class UriChecks {
    private UriChecks() {
    }

    /** Whether the uri is a media-store image uri. */
    public static boolean isSupportedUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    /** Whether the size is small enough for a media-store thumbnail. */
    public static boolean isSupportedSize(int width, int height) {
        return MediaStoreUtil.isThumbnailSize(width, height);
    }
}
