/*
 * Wraps another directory selector and adds an existence filter: the inner selector maps the input
 * to a directory, and that directory is kept only when the exists helper passes it back. The
 * checked monitoring and JSON exceptions from the inner selector are declared and pass straight
 * through, unlike the file operations here, which catch and report their errors.
 */
package com.instabug.library.internal.filestore;

import com.instabug.library.sessionreplay.monitoring.MonitoringReadException;
import com.instabug.library.sessionreplay.monitoring.MonitoringStateException;
import com.instabug.library.sessionreplay.monitoring.MonitoringStoreException;
import com.instabug.library.sessionreplay.monitoring.MonitoringWriteException;
import com.instabug.library.util.extenstions.FileExtensions;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public final class ExtendedDirectorySelector implements DirectorySelector {

    @NotNull
    private final DirectorySelector directorySelector;

    public ExtendedDirectorySelector(@NotNull DirectorySelector directorySelector) {
        Intrinsics.checkNotNullParameter(directorySelector, "directorySelector");

        this.directorySelector = directorySelector;
    }

    @Nullable
    public StorageFile select(@NotNull StorageFile input) throws MonitoringStateException, MonitoringStoreException,
            MonitoringWriteException, MonitoringReadException, JSONException {
        Intrinsics.checkNotNullParameter(input, "input");

        // The inner result is cast to StorageFile; a null from it short-circuits to null without
        // calling the exists helper.
        StorageFile storageFile = (StorageFile) directorySelector.invoke(input);
        return storageFile != null
                ? (StorageFile) FileExtensions.takeIfExists(storageFile)
                : null;
    }

    @Override
    public Object invoke(Object input) throws MonitoringStateException, MonitoringStoreException,
            MonitoringWriteException, MonitoringReadException, JSONException {
        return select((StorageFile) input);
    }
}
