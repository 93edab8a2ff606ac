package com.instabug.library.internal.filestore;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A file selector that returns the oldest file from a group of files.
 *
 * @property threshold The oldest file is only selected when the number of files exceeds this value
 */
public final class OldestFileSelector implements SpanSelector {
    private final int threshold;

    public OldestFileSelector(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Returns the oldest file from the input selectable file's available files.
     * @param input The selectable file containing multiple available files
     * @return The oldest [StorageFile] if threshold is exceeded, otherwise null
     */
    public StorageFile selectOldest(SelectableFile input) {
        Intrinsics.checkNotNullParameter(input, "input");
        List<StorageFile> availableFiles = input.getChildren();
        // Strictly greater: with threshold 3, a list of 3 files returns null and a list of 4
        // returns the oldest. A negative threshold lets an empty list through, and that still
        // returns null.
        if (availableFiles.size() > threshold) {
            StorageFile oldest = null;
            Iterator<StorageFile> iterator = availableFiles.iterator();
            if (iterator.hasNext()) {
                oldest = iterator.next();
                if (iterator.hasNext()) {
                    long oldestLastModified = oldest.lastModified();
                    do {
                        StorageFile next = iterator.next();
                        long nextLastModified = next.lastModified();
                        // The comparison is strict, so when timestamps tie the file listed first
                        // is kept.
                        if (oldestLastModified > nextLastModified) {
                            oldest = next;
                            oldestLastModified = nextLastModified;
                        }
                    } while (iterator.hasNext());
                }
            }
            return oldest;
        }
        return null;
    }

    @Override
    public Object invoke(Object input) {
        return selectOldest((SelectableFile) input);
    }
}
