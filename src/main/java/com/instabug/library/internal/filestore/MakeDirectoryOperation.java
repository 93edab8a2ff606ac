/*
 * Mirrors MakeDirectoriesOperation step for step but calls the single-level makeDirectory helper;
 * a null from the not-exists helper is logged as an existing directory and counts as success.
 * Errors after the null check become a reported failure result instead of an exception.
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
 * Creates a directory if it doesn't exist yet.
 */
public final class MakeDirectoryOperation implements FileOperation {

    public void makeDirectory(@NotNull StorageFile storageFile) {
        Intrinsics.checkNotNullParameter(storageFile, "input");

        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            FileExtensionsKt.logInfo("[File Op] Making directory " + storageFile + '.', null, 1, null);
            StorageFile file = (StorageFile) FileExtensions.takeIfNotExists(storageFile);

            if (file != null) {
                // box_impl wraps the helper's return value, which is then wrapped once more as the
                // success value a few steps below.
                obj = Result.box_impl(FileExtensions.makeDirectory(file));
            } else {
                FileExtensionsKt.logInfo("[File Op] Directory already exists.", null, 1, null);
                obj = Unit.INSTANCE;
            }
            obj = Result.constructor_impl(obj);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // Nothing is returned, so failures are visible only through the reporter.
        ResultExtensionsKt.reportFailure(obj, FileExtensionsKt.errorMessage("[File Op] Error while making directory."), false, null, 6, null);

    }

    @Override
    public Object invoke(Object input) {
        makeDirectory((StorageFile) input);
        return Unit.INSTANCE;
    }
}
