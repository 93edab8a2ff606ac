/*
 * Builds a SessionDirectory for one fixed session id under the root directory passed to invoke,
 * and yields it only when that session's files directory already exists on disk.
 */
package com.instabug.library.sessionreplay;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import com.instabug.library.internal.filestore.FileOperation;

public final class SessionDirectoryOperation implements FileOperation {
    private final String sessionId;

    public SessionDirectoryOperation(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    public SessionDirectory findSessionDirectory(File input) {
        Intrinsics.checkNotNullParameter(input, "input");
        SessionDirectory sessionDirectory = new SessionDirectory(this.sessionId, input);
        // Returns null when the files directory is missing, so callers must handle null for
        // sessions that have nothing stored under this root.
        if (!sessionDirectory.getFilesDirectory().exists()) {
            return null;
        }
        return sessionDirectory;
    }

    @Override
    public Object invoke(Object input) {
        return findSessionDirectory((File) input);
    }
}
