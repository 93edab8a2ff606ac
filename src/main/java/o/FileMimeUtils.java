/*
 * Derives a MIME type from a file name's last extension using Android's MimeTypeMap, falling back
 * to "image/" for a few picture extensions.
 */
package o;

import android.webkit.MimeTypeMap;

import java.io.File;

public class FileMimeUtils {
    public static String extension(String str) {
        if (str == null) {
            return null;
        }
        // Example: "a.tar.gz" gives ".gz" with the dot included, "README" gives "" and null gives
        // null.
        int lastIndexOf = str.lastIndexOf(".");
        if (lastIndexOf >= 0) {
            return str.substring(lastIndexOf);
        }
        return "";
    }

    public static String mimeType(File file) {
        String extension = extension(file.getName());
        if (extension.length() > 0) {
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
            if (mimeTypeFromExtension != null) {
                return mimeTypeFromExtension;
            }
            try {
                // Reached only when MimeTypeMap knows no type. A name ending in jpg, png or jpeg,
                // in any case, becomes "image/" plus the text after the last dot with its case
                // kept, so "A.JPG" gives "image/JPG"; other names give null.
                for (String str : new String[]{"jpg", "png", "jpeg"}) {
                    if (file.getName().toLowerCase().endsWith(str)) {
                        String name = file.getName();
                        StringBuilder sb = new StringBuilder();
                        sb.append("image/");
                        sb.append(file.getName().substring(name.lastIndexOf(".")).replace(".", ""));
                        return sb.toString();
                    }
                }
                return mimeTypeFromExtension;
            } catch (Exception unused) {
                return mimeTypeFromExtension;
            }
        } else {
            // A name with no dot gives a generic binary type; file itself must be non-null.
            return "application/octet-stream";
        }
    }

    public static boolean isImage(File file) {
        String mimeType = mimeType(file);
        return mimeType != null && mimeType.contains("image/");
    }
}
