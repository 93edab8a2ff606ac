/*
 * Resolves a Uri to a file path by checking its scheme, then the media store, then making a cached
 * copy.
 */
package shared;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The file path behind a URI: a file URI's path, a media content URI's data column, or else a
 * copy of the content in the app's data directory (see FileUriUtils.copyToCache).
 */
public final class UriPaths {
    private UriPaths() {
    }

    public static String getPath(Context context, Uri uri) {
        // A Uri without a scheme is treated as a plain path.
        if (uri.getScheme() == null || "file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor, and a null cursor from the query is checked below.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // An empty cursor, a missing DATA column or a null value all fall through to the copy.
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = column >= 0 ? cursor.getString(column) : null;
                if (path != null) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // Not a media store URI; its content is copied below.
        }
        // The result is null only when copyToCache gives null.
        File copy = FileUriUtils.copyToCache(context, uri);
        return copy != null ? copy.getAbsolutePath() : null;
    }
}
