/*
 * Static helpers for a directory of disk log files, each named by a millisecond timestamp plus
 * ".txt". getLatestLogFile picks the most recently modified file and reuses it only if its name
 * dates it to today; otherwise it creates a fresh one. The size checks compare a file or directory
 * against limits from the resolved log settings, with defaults when no settings exist, and
 * deleteOldestFile trims the directory by removing its least recently modified entry. Null inputs
 * give null, false or -1 rather than throwing, except in isLogFileFull.
 */
package com.instabug.library.logging.disklogs;

import android.text.format.DateUtils;

import com.instabug.library.internal.resolver.SettingsResolver;
import com.instabug.library.model.LogSettings;
import com.instabug.library.util.FileUtils;
import com.instabug.library.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import runtime.CollectionOps;
import kotlin.jvm.internal.Intrinsics;
import runtime.StringOps;

public final class DiskLogFiles {
    public static final DiskLogFiles instance = new DiskLogFiles();

    private DiskLogFiles() {
    }

    public static final void deleteOldestFile(File file) {
        File[] listFiles = file != null ? file.listFiles() : null;
        // An empty directory, or one whose listing returns null, deletes nothing.
        if (listFiles != null && !(listFiles.length == 0)) {
            List fileList = CollectionOps.toList(Arrays.copyOf(listFiles, listFiles.length));
            // After the ascending sort, index 0 is the entry with the earliest last-modified time.
            FileUtils.sortByLastModifiedAsc(fileList);
            ((File) fileList.get(0)).delete();
        }
    }

    public static final boolean isLogFileOverLimit(File file) {
        if (file != null) {
            LogSettings settings = SettingsResolver.getInstance().getLogSettings();
            // Without settings the total limit defaults to 20000, four times the per-file default
            // of 5000 used in isLogFileFull.
            long limit = settings != null ? settings.getTotalSizeLimit() : 20000;
            if (FileUtils.getSize(file) >= limit) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isLogFileFull(File file) {
        Intrinsics.checkNotNullParameter(file, "logFile");
        LogSettings settings = SettingsResolver.getInstance().getLogSettings();
        long limit = settings != null ? settings.getFileSizeLimit() : 5000;
        return FileUtils.getSize(file) >= limit;
    }

    // Log files are named after their creation time in milliseconds
    public static final long getFileTimestamp(File file) {
        if (file != null) {
            try {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "fileName");
                if (StringOps.containsText((CharSequence) name, (CharSequence) ".txt", false, 2)) {
                    Intrinsics.checkNotNullExpressionValue(name, "fileName");
                    name = StringOps.replaceText(name, ".txt", "", false, 4);
                }
                Intrinsics.checkNotNullExpressionValue(name, "fileName");
                // For "12345.txt" this yields 12345; a name such as "notes.txt" fails to parse,
                // and the catch makes the method return -1.
                return Long.parseLong(name);
            } catch (Exception e) {
            }
        }
        return -1;
    }

    public static final File getLatestLogFile(File file) throws IOException {
        if (file != null) {
            File latestFile = null;
            File[] listFiles = file.listFiles();
            if (!(listFiles == null || listFiles.length == 0)) {
                List fileList = CollectionOps.toList(Arrays.copyOf(listFiles, listFiles.length));
                FileUtils.sortByLastModifiedAsc(fileList);
                // Age is judged by the timestamp in the file's name, not by the modification time
                // used for sorting.
                if (isFileFromToday((File) fileList.get(CollectionOps.lastIndex(fileList)))) {
                    latestFile = (File) fileList.get(CollectionOps.lastIndex(fileList));
                }
            }
            // Both an empty directory and a newest file from an earlier day lead to a new file
            // being created.
            return latestFile == null ? createLogFile(file) : latestFile;
        }
        return null;
    }

    public static final boolean isFileFromToday(File file) {
        return file != null ? DateUtils.isToday(getFileTimestamp(file)) : false;
    }

    public static final File createLogFile(File file) throws IOException {
        File result = null;
        if (file != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(file.getAbsolutePath()).append("/").append(TimeUtils.currentTimeMillis()).append(".txt");
            File newFile = new File(stringBuilder.toString());
            // Two calls in the same millisecond build the same path, so an existing file is
            // returned as it is; if createNewFile reports false, the result stays null.
            if (!newFile.exists()) {
                if (newFile.createNewFile()) {
                    result = newFile;
                }
            } else {
                result = newFile;
            }
        }
        return result;
    }
}
