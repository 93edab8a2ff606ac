/*
 * Runnable that ScreenshotStorer.notifyEvent queues on its ordered executor to store one scaled
 * screenshot log off the caller's thread; any Throwable from the store step is caught and turned
 * into an error report plus an error log line under the supplied tag and message, rather than
 * being thrown out of run.
 */
package com.instabug.library.sessionreplay;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.sessionreplay.model.ScreenshotLog;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.threading.OrderedExecutorService;

import runtime.Result;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ScreenshotStoreTask implements Runnable {
    final OrderedExecutorService $executor;
    final String $message;
    final ScreenshotLog $rawScreenshot;
    final String $tag;
    final ScreenshotStorer this$0;

    public ScreenshotStoreTask(OrderedExecutorService orderedExecutorService, String tag, String message,
                        ScreenshotStorer screenshotStorer, ScreenshotLog screenshotLog) {
        this.$executor = orderedExecutorService;
        this.$tag = tag;
        this.$message = message;
        this.this$0 = screenshotStorer;
        this.$rawScreenshot = screenshotLog;
    }

    @Override
    public final void run() {
        final String tag = this.$tag;
        final String message = this.$message;
        Object invoked;
        try {
            Result.Companion companion = Result.Companion;
            // Goes through the static accessor because storeScreenshot is private to
            // ScreenshotStorer.
            ScreenshotStorer.access$storeScreenshot(this.this$0, this.$rawScreenshot);
            Unit unit = Unit.INSTANCE;
            invoked = Result.constructor_impl(unit);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            invoked = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Throwable throwable = Result.exceptionOrNull_impl(invoked);
        if (throwable != null) {
            // The supplied message is combined with the throwable into one text, used for both the
            // error report and the log line.
            String errorMessage = GenericExtKt.constructErrorMessage(message, throwable);
            InstabugCore.reportError(throwable, errorMessage);
            InstabugSDKLogger.e(tag, errorMessage, throwable);
        }
        Result.isFailure_impl(invoked);
    }
}
