/*
 * Resolves where background ANR data lives inside a session directory, namely a "bg_anr"
 * subdirectory holding "trace-bl.txt" and "trace-vld.txt". getFileDirectory maps the current
 * session directory from SessionCacheDirectory to that subdirectory, or returns null when there is
 * no current session. The shared static helper builds the path without touching the disk, looks up
 * existing entries, and can create the directory and the "trace-bl.txt" file on demand. Each
 * lookup returns null when the directory is missing or cannot be listed.
 */
package com.instabug.bganr;

import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.commons.caching.SessionCacheDirectory;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.FileSelector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BgAnrFileCacheDirectory implements FileCacheDirectory {
    /**
     * Single shared helper; the null argument only selects the marker constructor, which delegates
     * to the private one.
     */
    public static final BgAnrDirectoryHelper helper = new BgAnrDirectoryHelper(null);

    private final SessionCacheDirectory sessionCacheDirectory;

    public BgAnrFileCacheDirectory(SessionCacheDirectory parentDir) {
        Intrinsics.checkNotNullParameter(parentDir, "parentDir");
        this.sessionCacheDirectory = parentDir;
    }

    public static final class BgAnrDirectoryHelper {
        private BgAnrDirectoryHelper() {
        }

        /**
         * Static bridge that lets the outer class reach the private path builder.
         */
        public static final File getBgAnrDirectory(BgAnrDirectoryHelper helper, File file) {
            return helper.buildBgAnrDirectory(file);
        }

        /**
         * Pure path construction with no existence check; for example a session directory
         * "/cache/s1" yields "/cache/s1/bg_anr".
         */
        private final File buildBgAnrDirectory(File sessionDir) {
            StringBuilder sb = new StringBuilder();
            sb.append(sessionDir.getAbsolutePath());
            sb.append(File.separator);
            sb.append("bg_anr");
            return new File(sb.toString());
        }

        private static final boolean isBgAnrDirectory(File file) {
            return file.isDirectory() && Intrinsics.areEqual(file.getName(), "bg_anr");
        }

        private static final boolean isBackgroundTraceFile(File file) {
            return Intrinsics.areEqual(file.getName(), "trace-bl.txt");
        }

        private static final boolean isVldTraceFile(File file) {
            return Intrinsics.areEqual(file.getName(), "trace-vld.txt");
        }

        public final File findBgAnrDirectory(File sessionDir) {
            Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
            // listFiles returns null when sessionDir is not a directory or cannot be read, which
            // makes this method return null. Names within one directory are unique, so at most one
            // entry can match, and a regular file named "bg_anr" is rejected by the isDirectory
            // check.
            File[] listFiles = sessionDir.listFiles(BgAnrDirectoryHelper::isBgAnrDirectory);
            if (listFiles != null) {
                return FileSelector.pickOldest(listFiles);
            }
            return null;
        }

        public final File findBackgroundTraceFile(File sessionDir) {
            Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
            File it = findBgAnrDirectory(sessionDir);
            if (it == null) {
                return null;
            }
            // The search happens only inside the located "bg_anr" directory; the session directory
            // itself is never scanned for trace files.
            File[] listFiles = it.listFiles(BgAnrDirectoryHelper::isBackgroundTraceFile);
            if (listFiles != null) {
                return FileSelector.pickOldest(listFiles);
            }
            return null;
        }

        public final File findVldTraceFile(File sessionDir) {
            Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
            File it = findBgAnrDirectory(sessionDir);
            if (it == null) {
                return null;
            }
            File[] listFiles = it.listFiles(BgAnrDirectoryHelper::isVldTraceFile);
            if (listFiles != null) {
                return FileSelector.pickOldest(listFiles);
            }
            return null;
        }

        // Creates the bg_anr directory and its trace file when they don't exist yet.
        public final File getOrCreateBackgroundTraceFile(File sessionDir) throws IOException {
            File file;
            File file2;
            Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
            // Builds the path directly instead of calling findBgAnrDirectory, so creation works
            // even when nothing exists yet.
            File bgAnrDir = buildBgAnrDirectory(sessionDir);
            if (!bgAnrDir.exists()) {
                file = null;
            } else {
                file = bgAnrDir;
            }
            if (file == null) {
                // The result of mkdirs is not checked; if the directory still does not exist,
                // createNewFile below throws an IOException to the caller.
                bgAnrDir.mkdirs();
                Unit sentinel = Unit.INSTANCE;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(bgAnrDir.getAbsolutePath());
            sb.append(File.separator);
            sb.append("trace-bl.txt");
            File reason = new File(sb.toString());
            if (!reason.exists()) {
                file2 = null;
            } else {
                file2 = reason;
            }
            if (file2 == null) {
                // Runs only when the file is missing, so an existing trace file is returned with
                // its content untouched.
                reason.createNewFile();
                Unit sentinel2 = Unit.INSTANCE;
            }
            return reason;
        }

        public BgAnrDirectoryHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override // com.instabug.commons.caching.FileCacheDirectory
    public void deleteFileDir() {
        // Delegates to the interface's default implementation, which works from getFileDirectory.
        FileCacheDirectory.DefaultImpls.deleteFileDir(this);
    }

    @Override // com.instabug.commons.caching.FileCacheDirectory
    public File getFileDirectory() {
        // Null when no session is current; the path is computed even if the "bg_anr" directory was
        // never created.
        File currentSessionDirectory = this.sessionCacheDirectory.getCurrentSessionDirectory();
        if (currentSessionDirectory != null) {
            return BgAnrDirectoryHelper.getBgAnrDirectory(helper, currentSessionDirectory);
        }
        return null;
    }

}
