/*
 * Resolves the current span's session directory and returns it, or null; the manager queues this
 * Callable on its executor and waits for it. Any throwable from the lookup is caught into a Kotlin
 * Result instead of being propagated. On failure, a message is built from the stored text and the
 * throwable, reported through InstabugCore and logged under the stored tag, and null is returned.
 */
package com.instabug.library.sessionreplay;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.concurrent.Callable;

import runtime.Result;
import kotlin.ResultKt;

public final class CurrentSpanDirectoryTask implements Callable {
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
            result = Result.constructor_impl(SessionDirectoryManager.accessCurrentSpanDirectory(this.manager));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // A failed Result yields null here, but a successful one can also be null, because the
        // lookup returns null when no span id is set or no base directory resolves.
        Object sessionDirectory = Result.isFailure_impl(result) ? null : result;
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            String message = GenericExtKt.constructErrorMessage(failureMessage, error);
            InstabugCore.reportError(error, message);
            InstabugSDKLogger.e(logTag, message, error);
        }
        return sessionDirectory;
    }

    public CurrentSpanDirectoryTask(OrderedExecutorService orderedExecutorService, String tag, String errorMessage, SessionDirectoryManager sessionDirectoryManager) {
        this.executor = orderedExecutorService;
        this.tag = tag;
        this.errorMessage = errorMessage;
        this.manager = sessionDirectoryManager;
    }
}
