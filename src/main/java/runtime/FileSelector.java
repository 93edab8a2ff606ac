package runtime;

import java.io.File;

/** Picks among files found on disk. */
public final class FileSelector {
    private FileSelector() {
    }

    /** The file modified longest ago (the first of equals), or null when there is none. */
    public static File pickOldest(File[] files) {
        File oldest = null;
        for (File file : files) {
            if (oldest == null || file.lastModified() < oldest.lastModified()) {
                oldest = file;
            }
        }
        return oldest;
    }
}
