package com.instabug.library.internal.filestore;

import runtime.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.instabug.library.util.extenstions.InstabugLogExtKt;
import com.instabug.library.util.extenstions.ResultExtensionsKt;

/**
 * A file operation that selects a directory from the parent directory using a [DirectorySelector]
 * and then applies an operation to that selected directory using the provided [FileOperation].
 *
 * @property directorySelector The selector used to choose which directory to operate on
 * @property operation The file operation to apply to the selected directory
 */
public final class DirectoryOperation implements FileOperation {
    private final DirectorySelector directorySelector;
    private final FileOperation operation;

    public DirectoryOperation(
            DirectorySelector directorySelector,
            FileOperation operation) {
        Intrinsics.checkNotNullParameter(directorySelector, "directorySelector");
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.directorySelector = directorySelector;
        this.operation = operation;
    }

    /**
     * Executes the operation on the selected directory.
     * @param input The parent directory to select from
     * @return The result from the
     *         operation, or null if no directory is selected
     */
    public Object execute(StorageFile input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Object outcome;
        // Any Throwable from the selector or the operation is caught and becomes a failed Result.
        // getOrLog then logs it and falls back to null, so nothing propagates to the caller.
        try {
            Result.Companion companion = Result.Companion;
            InstabugLogExtKt.log("[File Op] Operating on directory from parent " + input, null, 1, null);
            StorageFile selectedDirectory = (StorageFile) directorySelector.invoke(input);
            Object result = null;
            // A null selection and a null operation result both end in a null return and share the
            // same log line, so the log cannot tell the two cases apart.
            if (selectedDirectory == null) {
                InstabugLogExtKt.log("[File Op] Directory selector produced null or operation result is null", null, 1, null);
            } else {
                InstabugLogExtKt.logMessage("[File Op] Selected directory " + selectedDirectory + " for operations", null, 1, null);
                result = operation.invoke(selectedDirectory);
                if (result == null) {
                    InstabugLogExtKt.log("[File Op] Directory selector produced null or operation result is null", null, 1, null);
                }
            }
            outcome = Result.constructor_impl(result);
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            outcome = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        // The null fallback means a null return covers three cases: nothing was selected, the
        // operation returned null, or something threw.
        return ResultExtensionsKt.getOrLog(outcome,
                null,
                InstabugLogExtKt.errorLogger("[File Op] Error while operating on directory"),
                false,
                null,
                12, null);
    }

    @Override
    public Object invoke(Object input) {
        // The cast is outside the try block, so a non-StorageFile input throws here instead of
        // being logged and turned into null.
        return execute((StorageFile) input);
    }
}
