/*
 * Totals the bytes of every file under the assetpacks folder in the app's files directory by
 * walking that tree recursively.
 */
package o;

import android.content.Context;

import java.io.File;

final class AssetPackSizeCalculator {
    private final Context context;

    private static long sizeOf(File file) {
        // A path that does not exist is not a directory, so it takes this branch and File.length
        // returns 0 for it.
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] listFiles = file.listFiles();
        long total = 0;
        // listFiles gives null for an unreadable directory, which then counts as zero bytes.
        if (listFiles != null) {
            for (File child : listFiles) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    final long getAssetPacksSize() {
        return sizeOf(new File(this.context.getFilesDir(), "assetpacks"));
    }

    AssetPackSizeCalculator(Context context) {
        this.context = context;
    }
}
