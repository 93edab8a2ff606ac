/*
 * Passes the input through the not-exists helper and, when it comes back, calls the multi-level
 * directory helper; a null is logged as an existing directory and counts as success. Any error
 * after the null check is captured into a failure result and reported rather than thrown, so
 * invoke returns Unit once its cast succeeds.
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

/**
 * Creates a directory and all its non-existent parents.
 */
public final class MakeDirectoriesOperation implements FileOperation {

    public void makeDirectoryWithAncestors(@NotNull StorageFile storageFile) {
        Intrinsics.checkNotNullParameter(storageFile, "input");

        Object result;
        try {
            Result.Companion companion = Result.Companion;
            FileExtensionsKt.logInfo("[File Op] Making directory " + storageFile + " with ancestors.", null, 1, null);
            StorageFile file = (StorageFile) FileExtensions.takeIfNotExists(storageFile);
            if (file != null) {
                result = Result.box_impl(FileExtensions.makeDirectories(file));
            } else {
                FileExtensionsKt.logInfo("[File Op] Directory already exists.", null, 1, null);
                result = Unit.INSTANCE;
            }
            // The helper's outcome or Unit becomes a success value here; only the catch below
            // creates a failure.
            result = Result.constructor_impl(result);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // The reporter's return is ignored, so callers cannot tell whether the directories were
        // made.
        ResultExtensionsKt.reportFailure(result, FileExtensionsKt.errorMessage("[File Op] Error while making directory with ancestors."), false, null, 6, null);

    }

    @Override
    public Object invoke(Object input) {
        makeDirectoryWithAncestors((StorageFile) input);
        return Unit.INSTANCE;
    }
}
