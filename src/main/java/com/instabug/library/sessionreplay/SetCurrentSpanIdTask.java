/*
 * Stores a new current span id on the manager when the executor runs this task. A throwable from
 * the assignment is caught into a Kotlin Result. On failure it is reported through InstabugCore
 * with a message built from the stored text and logged under the stored tag, and nothing is
 * rethrown to the executor.
 */
package com.instabug.library.sessionreplay;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.threading.OrderedExecutorService;

import runtime.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SetCurrentSpanIdTask implements Runnable {
    final String errorMessage;
    final OrderedExecutorService executor;
    final SessionDirectoryManager manager;
    /**
     * May be null, since nothing checks it; null clears the current span, so current-span lookups
     * return null and the old-span listing keeps every entry.
     */
    final String spanId;
    final String tag;

    @Override // java.lang.Runnable
    public final void run() {
        String logTag = this.tag;
        String failureMessage = this.errorMessage;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            SessionDirectoryManager.assignCurrentSpanId(this.manager, this.spanId);
            result = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            String message = GenericExtKt.constructErrorMessage(failureMessage, error);
            InstabugCore.reportError(error, message);
            InstabugSDKLogger.e(logTag, message, error);
        }
        Result.isFailure_impl(result);
    }

    public SetCurrentSpanIdTask(OrderedExecutorService orderedExecutorService, String tag, String errorMessage, SessionDirectoryManager sessionDirectoryManager, String spanId) {
        this.executor = orderedExecutorService;
        this.tag = tag;
        this.errorMessage = errorMessage;
        this.manager = sessionDirectoryManager;
        this.spanId = spanId;
    }
}
