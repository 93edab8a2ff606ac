/*
 * Maps a file extension to a MIME type, answering heif and heic from a fixed table and anything
 * else from the platform MimeTypeMap.
 */
package o;

import android.webkit.MimeTypeMap;

import com.facebook.common.internal.ImmutableMap;

import java.util.Map;

public class MimeTypes {

    private static final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

    private static final Map<String, String> MIME_BY_EXTENSION;

    static {
        ImmutableMap.of("image/heif", "heif", "image/heic", "heic");
        MIME_BY_EXTENSION = ImmutableMap.of("heif", "image/heif", "heic", "image/heic");
    }

    public static String
    getMimeType(String extension) {

        // "heic" yields "image/heic"; keys are lowercase, so "HEIC" misses the table and falls
        // through.
        String mimeType = MIME_BY_EXTENSION.get(extension);
        if (mimeType != null) {
            return mimeType;
        }
        // May return null for an extension the platform does not know.
        return mimeTypeMap.getMimeTypeFromExtension(extension);
    }
}
