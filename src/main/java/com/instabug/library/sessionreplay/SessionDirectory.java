/*
 * Names the files of one span's session data under a parent directory: a folder named after the
 * session id, holding logs.txt, logs-cp.txt, a screenshots store and screenshots-cp.zip. Each
 * getter builds a fresh path from the id and the parent and touches nothing on disk; only
 * deleteFilesDirectory changes the disk.
 */
package com.instabug.library.sessionreplay;

import com.instabug.library.FilesCacheDirectory;
import com.instabug.library.internal.filestore.StorageFile;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDirectory implements FilesCacheDirectory {
    private final File parentDirectory;
    private final String sessionId;

    public SessionDirectory(String sessionId, File parent) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.sessionId = sessionId;
        this.parentDirectory = parent;
    }

    @Override // com.instabug.library.FilesCacheDirectory
    public File getFilesDirectory() {
        // Example: id abc under /files/session-replay gives /files/session-replay/abc, and the
        // folder need not exist.
        return new File(this.parentDirectory, this.sessionId);
    }

    @Override // com.instabug.library.FilesCacheDirectory
    public void deleteFilesDirectory() {
        // Removes the folder and everything in it, recursively.
        kotlin.io.FilesKt.deleteRecursively(getFilesDirectory());
    }

    public final File getLogsCpFile() {
        return new File(getFilesDirectory(), "logs-cp.txt");
    }

    public final File getLogsFile() {
        return new File(getFilesDirectory(), "logs.txt");
    }

    public final StorageFile getScreenshotsDirectory() {
        return new StorageFile(getFilesDirectory(), "screenshots");
    }

    public final File getScreenshotsCpFile() {
        return new File(getFilesDirectory(), "screenshots-cp.zip");
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
