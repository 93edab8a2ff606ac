/*
 * Totals the on-disk bytes of a list of session directories. For each directory it adds two parts.
 * The logs part comes from the logs file if it exists, otherwise from the logs cp file. The
 * screenshots part is the sum of the file lengths directly inside the screenshots directory,
 * otherwise the length of the screenshots cp file. A part whose files are all absent counts as
 * zero, and the total is returned as a boxed Long through invoke.
 */
package com.instabug.library.sessionreplay;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import com.instabug.library.internal.filestore.FileOperation;

public final class StorageSizeCalculator implements FileOperation {
    /**
     * Example: a 1200-byte logs file and screenshots of 3000 and 500 bytes give 4700, and neither
     * cp file is read.
     */
    private final long getEntrySize(SessionDirectory sessionDirectory) {
        return getPrimarySize(sessionDirectory) + getDirectorySizeOrFallback(sessionDirectory);
    }

    private final long getPrimarySize(SessionDirectory sessionDirectory) {
        Number primaryFileSize = getPrimaryFileSize(sessionDirectory);
        long longValue;
        if (primaryFileSize != null) {
            longValue = primaryFileSize.longValue();
        } else {
            Number fallbackFileSize = getFallbackFileSize(sessionDirectory);
            longValue = fallbackFileSize != null ? fallbackFileSize.longValue() : 0L;
        }
        return longValue;
    }

    private final Long getDirectorySize(SessionDirectory sessionDirectory) {
        File screenshotsDirectory = sessionDirectory.getScreenshotsDirectory();
        // An existing empty directory yields 0 rather than null, so the cp file is then ignored;
        // when listFiles returns null, because the path is not a directory or an I/O error occurs,
        // the cp file is used instead.
        if (!screenshotsDirectory.exists()) {
            screenshotsDirectory = null;
        }
        if (screenshotsDirectory != null) {
            File[] listFiles = screenshotsDirectory.listFiles();
            if (listFiles != null) {
                Long valueOf = Long.valueOf(0L);
                // Only the lengths of direct children are added; nested directories are not
                // walked.
                for (File file : listFiles) {
                    valueOf = Long.valueOf(valueOf.longValue() + file.length());
                }
                return valueOf;
            }
        }
        return null;
    }

    private final long getDirectorySizeOrFallback(SessionDirectory sessionDirectory) {
        Number directorySize = getDirectorySize(sessionDirectory);
        long longValue;
        if (directorySize != null) {
            longValue = directorySize.longValue();
        } else {
            Number secondaryFileSize = getSecondaryFileSize(sessionDirectory);
            longValue = secondaryFileSize != null ? secondaryFileSize.longValue() : 0L;
        }
        return longValue;
    }

    private final Long getSecondaryFileSize(SessionDirectory sessionDirectory) {
        File screenshotsCpFile = sessionDirectory.getScreenshotsCpFile();
        if (!screenshotsCpFile.exists()) {
            screenshotsCpFile = null;
        }
        if (screenshotsCpFile != null) {
            return Long.valueOf(screenshotsCpFile.length());
        }
        return null;
    }

    /**
     * An empty list returns 0.
     */
    public Long getTotalSize(List list) {
        Long l = 0L;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            l = Long.valueOf(l.longValue() + getEntrySize((SessionDirectory) it.next()));
        }
        return l;
    }

    @Override
    public Object invoke(Object obj) {
        return getTotalSize((List) obj);
    }

    private final Long getPrimaryFileSize(SessionDirectory sessionDirectory) {
        File logsFile = sessionDirectory.getLogsFile();
        // exists() is checked because length() returns 0 for a missing file, which would otherwise
        // hide the cp fallback.
        if (!logsFile.exists()) {
            logsFile = null;
        }
        if (logsFile != null) {
            return Long.valueOf(logsFile.length());
        }
        return null;
    }

    private final Long getFallbackFileSize(SessionDirectory sessionDirectory) {
        File logsCpFile = sessionDirectory.getLogsCpFile();
        if (!logsCpFile.exists()) {
            logsCpFile = null;
        }
        if (logsCpFile != null) {
            return Long.valueOf(logsCpFile.length());
        }
        return null;
    }
}
