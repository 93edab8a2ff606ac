package com.instabug.library.sessionreplay;

import com.instabug.library.internal.filestore.FileOperation;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Handles the deletion of session-related files from the file system.
 *
 * <p>This class is responsible for removing the files directory associated
 * with a specific session from the storage directory.
 *
 * @property sessionId The unique identifier of the session whose files will be deleted
 *
 * @see SessionDirectory Represents the directory structure for session files
 * @see FileOperation Interface for file operations
 */
public final class SessionFilesDeleter implements FileOperation {
    private final String sessionId;

    /**
     * Initializes a new instance of the session files deleter.
     *
     * @param sessionId The identifier of the session whose files should be deleted
     */
    public SessionFilesDeleter(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    /**
     * Deletes the files directory of the session located under the specified storage directory.
     */
    public void deleteSessionFiles(File rootDirectory) {
        Intrinsics.checkNotNullParameter(rootDirectory, "input");
        // The same session id resolves to a different directory under each storage directory
        // passed in.
        SessionDirectory sessionDirectory = new SessionDirectory(this.sessionId, rootDirectory);
        sessionDirectory.deleteFilesDirectory();

    }

    @Override // com.instabug.library.internal.filestore.FileOperation
    public Object invoke(Object input) {
        // A non-File input fails the cast with ClassCastException; a null input passes the cast
        // and is rejected by the not-null check.
        deleteSessionFiles((File) input);
        return Unit.INSTANCE;
    }
}
