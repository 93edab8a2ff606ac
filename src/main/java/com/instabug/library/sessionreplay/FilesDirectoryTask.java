/*
 * Resolves the manager's session-replay root directory on the executor and returns it, or null. A
 * throwable from the lookup is captured in a Kotlin Result. On failure, a message combining the
 * stored text and the throwable is reported through InstabugCore and logged under the stored tag,
 * and null is returned instead of an exception.
 */
package com.instabug.library.sessionreplay;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.concurrent.Callable;

import runtime.Result;
import kotlin.ResultKt;

public final class FilesDirectoryTask implements Callable {
    final String errorMessage;
    final OrderedExecutorService executor;
    final SessionDirectoryManager manager;
    final String tag;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        String logTag = this.tag;
        String failureMessage = this.errorMessage;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(SessionDirectoryManager.accessFilesDirectory(this.manager));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // Null comes back both on failure and when no context or base directory is available, so
        // callers cannot tell the two cases apart from the value.
        Object value = Result.isFailure_impl(result) ? null : result;
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            String message = GenericExtKt.constructErrorMessage(failureMessage, error);
            InstabugCore.reportError(error, message);
            InstabugSDKLogger.e(logTag, message, error);
        }
        return value;
    }

    public FilesDirectoryTask(OrderedExecutorService orderedExecutorService, String tag, String errorMessage, SessionDirectoryManager sessionDirectoryManager) {
        this.executor = orderedExecutorService;
        this.tag = tag;
        this.errorMessage = errorMessage;
        this.manager = sessionDirectoryManager;
    }
}
