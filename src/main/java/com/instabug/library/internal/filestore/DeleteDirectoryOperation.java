/*
 * Deletes a directory as a file operation: the input goes through the exists helper and, when that
 * yields a file, to the directory-deletion helper; otherwise the step only logs and counts as
 * success. Errors thrown inside the try are captured and reported, not rethrown.
 */
package com.instabug.library.internal.filestore;

import com.instabug.library.util.extenstions.FileExtensions;
import com.instabug.library.util.extenstions.FileExtensionsKt;
import com.instabug.library.util.extenstions.ResultExtensionsKt;

import runtime.Result;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeleteDirectoryOperation implements FileOperation {

    public void delete(@NotNull StorageFile storageFile) {
        Intrinsics.checkNotNullParameter(storageFile, "input");

        Object result;
        try {
            Result.Companion companion = Result.Companion;
            FileExtensionsKt.logInfo("[File Op] Deleting directory " + storageFile, null, 1, null);
            // The helper's output is cast back to StorageFile so deletion works on the same
            // subclass; null means the directory is treated as already gone.
            StorageFile fileWithProperLifecycle = (StorageFile) FileExtensions.takeIfExists(storageFile);

            if (fileWithProperLifecycle != null) {
                result = Result.box_impl(FileExtensions.deleteDirectory(fileWithProperLifecycle));
            } else {
                FileExtensionsKt.logInfo("[File Op] Directory doesn't exist (already deleted)", null, 1, null);
                result = Unit.INSTANCE;
            }

            result = Result.constructor_impl(result);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // Nothing is returned, so a failed delete is visible only through the reporter.
        ResultExtensionsKt.reportFailure(result, FileExtensionsKt.errorMessage("[File Op] Error while deleting directory."), false, null, 6, null);

    }

    @Override
    public Object invoke(Object input) {
        delete((StorageFile) input);
        return Unit.INSTANCE;
    }
}
