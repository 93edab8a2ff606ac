/*
 * Maps a list of session ids onto SessionDirectory objects under one root directory and passes the
 * whole list to a wrapped FileOperation in a single call. The wrapped operation's result is
 * returned cast to a List. Unlike the single-session operation, it never checks whether the
 * directories exist, so the wrapped operation receives one entry per id.
 */
package com.instabug.library.sessionreplay;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import com.instabug.library.internal.filestore.FileOperation;
import com.instabug.library.sessionreplay.monitoring.CompressionException;
import com.instabug.library.sessionreplay.monitoring.FileStoreException;
import com.instabug.library.sessionreplay.monitoring.OperationFailedException;
import com.instabug.library.sessionreplay.monitoring.SessionDataException;

public final class SessionsDirectoryOperation implements FileOperation {
    private final FileOperation operation;
    private final List<String> sessionsIds;

    public SessionsDirectoryOperation(List<String> sessionsIds, FileOperation operation) {
        Intrinsics.checkNotNullParameter(sessionsIds, "sessionsIds");
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.sessionsIds = sessionsIds;
        this.operation = operation;
    }

    public List findSessionDirectories(File input) throws CompressionException, OperationFailedException,
            FileStoreException, SessionDataException, JSONException {
        Intrinsics.checkNotNullParameter(input, "input");
        Iterable<String> ids = this.sessionsIds;
        Collection<SessionDirectory> collection =
                new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ids, 10));
        for (String sessionId : ids) {
            collection.add(new SessionDirectory(sessionId, input));
        }
        // The wrapped operation must return a List or null; any other result makes this cast throw
        // ClassCastException.
        return (List) operation.invoke(collection);
    }

    @Override
    public Object invoke(Object input) throws CompressionException, OperationFailedException,
            FileStoreException, SessionDataException, JSONException {
        return findSessionDirectories((File) input);
    }
}
