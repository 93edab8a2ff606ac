/*
 * Runnable that performs one log write for OrderedLogWriter on the ordered executor. It catches
 * any throwable from the write, builds an error message from the stored message text and the
 * cause, reports it through the core error reporter, and logs it under the stored tag. The boolean
 * result of the write is not passed on.
 */
package com.instabug.library.sessionreplay;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.sessionreplay.model.SessionLog;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.threading.OrderedExecutorService;

import runtime.Result;

import kotlin.ResultKt;

public final class LogWriteTask implements Runnable {
    final OrderedExecutorService service;
    final String tag;
    final String message;
    final OrderedLogWriter writer;
    final SessionLog log;

    public LogWriteTask(OrderedExecutorService service2, String tag2, String message2, OrderedLogWriter writer2, SessionLog log2) {
        service = service2;
        tag = tag2;
        message = message2;
        writer = writer2;
        log = log2;
    }

    @Override
    public final void run() {
        java.lang.Object obj;
        final String str = tag;
        final String str2 = message;

        // Catching Throwable keeps a failed write from escaping run on the executor thread.
        try {
            Result.Companion companion = Result.Companion;
            obj = Result.constructor_impl(OrderedLogWriter.writeLogOf(this.writer, this.log));
        } catch (java.lang.Throwable th) {
            Result.Companion companion3 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // Only exceptions produce output; a false result, such as a snapshot count other than 32,
        // passes without any report.
        Throwable th2 = Result.exceptionOrNull_impl(obj);
        if (th2 != null) {
            String str3 = str2;
            String constructErrorMessage = GenericExtKt.constructErrorMessage(str3, th2);
            InstabugCore.reportError(th2, constructErrorMessage);
            InstabugSDKLogger.e(str, constructErrorMessage, th2);
        }
        Result.isFailure_impl(obj);
    }
}
