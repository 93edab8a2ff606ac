/*
 * Helpers that turn path strings into URIs, look up MIME types and copy URI content into a local
 * file. getUriPath is the base step. getRealPath runs a path through it, then through
 * UriPaths.getPath, then through it again. resolveFileUri parses the string, copies its content
 * with copyToCache and returns a file URI for the copy. copyToCache always writes to the same
 * fixed file under the app data directory, so each call overwrites the previous copy.
 */
package shared;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class FileUriUtils {
    /**
     * Strings that common.isUri recognises as URIs are parsed as they are; anything else is treated
     * as a plain file path and turned into a file URI.
     */
    public static final Uri getUriPath(String str) {
        Intrinsics.checkNotNullParameter(str, "path");
        if (common.UrisKt.isUri(str)) {
            return Uri.parse(str);
        }
        return Uri.fromFile(new File(str));
    }

    public static final String getRealPath(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "path");
        String realPath = UriPaths.getPath(context, getUriPath(str));
        Intrinsics.checkNotNullExpressionValue(realPath, "getPath(context, getUriPath(path))");
        // Passing the resolved path through getUriPath a second time means a plain path comes back
        // as a file URI string, while a string that isUri accepts is returned as parsed.
        return getUriPath(realPath).toString();
    }

    public static final String resolveFileUri(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "path");
        Uri parsed = Uri.parse(str);
        Intrinsics.checkNotNullExpressionValue(parsed, "parse(path)");
        File copied = copyToCache(context, parsed);
        Intrinsics.checkNotNullExpressionValue(copied, "copyToCache(context, parse(path))");
        String uri = Uri.fromFile(copied).toString();
        Intrinsics.checkNotNullExpressionValue(uri, "fromFile(getVideoRealPat….parse(path))).toString()");
        return uri;
    }

    public static final String getMimeType(String str) {
        // Only the extension is used for the lookup; an unrecognised extension makes
        // getMimeTypeFromExtension return null.
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
        Intrinsics.checkNotNullExpressionValue(fileExtensionFromUrl, "getFileExtensionFromUrl(url)");
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }

    // Copies the content behind the uri into a single upload file in the app's data directory.
    public static final File copyToCache(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        ContentResolver contentResolver = context.getContentResolver();
        // Failures come back as null instead of an exception: no content resolver, a stream that
        // cannot be opened, or any IOException while copying.
        if (contentResolver == null) {
            return null;
        }
        String str = context.getApplicationInfo().dataDir + File.separator + "acmeupload";
        File file = new File(str);
        try {
            InputStream inputStream = contentResolver.openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            OutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream; any result of zero or less ends the loop,
                // closes both streams and returns the file.
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileOutputStream.close();
                    inputStream.close();
                    return file;
                }
            }
        } catch (IOException unused) {
            return null;
        }
    }
}
