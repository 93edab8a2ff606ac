/*
 * Runs the file-creation step: the injected selector maps the given directory to a target file,
 * and the create helper is called only when the not-exists helper hands that target back. Every
 * outcome after the null check, including a thrown error, is folded into a result object and
 * passed to the failure reporter, so create does not throw to its caller for those errors. invoke
 * adapts the generic operation interface and returns Unit.
 */
package com.instabug.library.internal.filestore;

import com.instabug.library.util.extenstions.FileExtensions;
import com.instabug.library.util.extenstions.FileExtensionsKt;
import com.instabug.library.util.extenstions.ResultExtensionsKt;

import java.io.File;

import runtime.Result;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Creates a new file in the provided directory.
 */
public final class CreateFileOperation implements FileOperation {

    @NotNull
    private final FileSelector fileSelector;

    public CreateFileOperation(@NotNull FileSelector fileSelector) {
        Intrinsics.checkNotNullParameter(fileSelector, "fileSelector");
        this.fileSelector = fileSelector;
    }

    public void create(@NotNull StorageFile storageFile) {
        Intrinsics.checkNotNullParameter(storageFile, "input");

        Object result;
        try {
            Result.Companion companion = Result.Companion;
            FileExtensionsKt.logInfo("[File Op] Creating new file in parent directory " + storageFile, null, 1, null);
            // The selector receives the directory itself and its output is cast to File; a
            // selector returning some other type fails here, and the catch below reports it.
            File file = (File) fileSelector.invoke(storageFile);

            if (file != null) {
                FileExtensionsKt.logDebug("[File Op] Selected file " + file + " for operations", null, 1, null);
                File newFile = FileExtensions.takeIfNotExists(file);
                if (newFile != null) {
                    result = Result.box_impl(FileExtensions.createNewFile(newFile));
                } else {
                    FileExtensionsKt.logInfo("[File Op] Selected file already exists", null, 1, null);
                    result = Unit.INSTANCE;
                }

            } else {
                FileExtensionsKt.logInfo("[File Op] Selected file already exists", null, 1, null);
                result = Unit.INSTANCE;
            }

            // Both the creation outcome and Unit are wrapped here as a success value; only the
            // catch below produces a failure result.
            result = Result.constructor_impl(result);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }

        // The reporter's return value is discarded, so create gives its caller no sign of whether
        // a file was made.
        ResultExtensionsKt.reportFailure(result, FileExtensionsKt.errorMessage("[File Op] Error while creating new file."), false, null, 6, null);

    }

    @Override
    public Object invoke(Object input) {
        create((StorageFile) input);
        return Unit.INSTANCE;
    }

}
