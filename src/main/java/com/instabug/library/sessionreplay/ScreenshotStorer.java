package com.instabug.library.sessionreplay;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.sessionreplay.bitmap.BitmapCompressor;
import com.instabug.library.sessionreplay.bitmap.BitmapScaler;
import com.instabug.library.sessionreplay.model.ScreenshotLog;
import com.instabug.library.sessionreplay.monitoring.LoggingMonitor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.extenstions.ResultExtensionsKt;
import com.instabug.library.util.threading.OrderedExecutorService;

import runtime.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * A class responsible for storing and managing screenshots in a session replay.
 * It implements the `SessionEventListener` interface to handle session events.
 *
 * The class provides functionality to store screenshots, scale them.
 *
 * @property store The store responsible for storing session logs
 * @property scalar The scalar used to resize screenshots
 * @property directory The directory manager for the session
 * @property compressor The compressor used for screenshot compression
 * @property executor The executor for ordered task execution
 * @property loggingController The controller responsible for session logging
 * @property loggingMonitor The monitor for tracking session replay events
 */
public final class ScreenshotStorer implements SessionEventListener {
    private final SessionDirectoryManager directory;
    private final BitmapCompressor compressor;
    private final OrderedExecutorService executor;
    private final SessionWriter loggingController;
    private final LoggingMonitor loggingMonitor;
    private final LogWriter store;
    private final BitmapScaler scalar;

    /**
     * Creates a new `ScreenshotStorer` instance.
     *
     * @param store The store responsible for storing session logs
     * @param scalar The scalar used to resize screenshots
     * @param directory The directory manager for the session
     * @param compressor The compressor used for screenshot compression
     * @param executor The executor for ordered task execution
     * @param loggingController The controller responsible for session logging
     * @param loggingMonitor The monitor for tracking session replay events
     */
    public ScreenshotStorer(LogWriter store, BitmapScaler scalar, SessionDirectoryManager directory, BitmapCompressor compressor, OrderedExecutorService executor, SessionWriter loggingController, LoggingMonitor loggingMonitor) {
        Intrinsics.checkNotNullParameter(store, "sessionReplayStore");
        Intrinsics.checkNotNullParameter(scalar, "scalar");
        Intrinsics.checkNotNullParameter(directory, "sessionReplayDirectory");
        Intrinsics.checkNotNullParameter(compressor, "compressor");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(loggingController, "loggingController");
        Intrinsics.checkNotNullParameter(loggingMonitor, "loggingMonitor");
        this.store = store;
        this.scalar = scalar;
        this.directory = directory;
        this.compressor = compressor;
        this.executor = executor;
        this.loggingController = loggingController;
        this.loggingMonitor = loggingMonitor;
    }

    /**
     * Lets ScreenshotStoreTask, which runs on the executor, reach the private storeScreenshot.
     */
    public static final void access$storeScreenshot(ScreenshotStorer $this, ScreenshotLog log) {
        $this.storeScreenshot(log);
    }

    /**
     * Stores a screenshot in the session directory.
     *
     * @param log The log containing the screenshot data
     */
    private void storeScreenshot(final ScreenshotLog log) {
        // Both calls run before any early return, so the store sees every log and the monitor
        // records every status, even for screenshots that are not written.
        boolean shouldStore = this.store.storeLog(log);
        int status = this.loggingController.addSnapshot(log);
        loggingMonitor.recordStatus(status);
        if (!shouldStore) return;
        // Only status 32 leads to a file write; in StorageLimitController it means storing is on,
        // repro screenshots are enabled and no size limit is reached.
        if (status != 32) return;

        Object result;
        try {
            Result.Companion companion = Result.Companion;
            ScreenshotWriter writeTask = new ScreenshotWriter(log, compressor);
            // get() blocks this task until the write finishes, so the written size is counted
            // before the task ends.
            Long aggregateSize = (Long) directory.submitOnCurrentSpan(writeTask).get();
            Unit unit;
            // A null size skips the byte accounting but still counts as success.
            if (aggregateSize != null) {
                Long value = aggregateSize.longValue();
                // In StorageLimitController this adds the size to the session's screenshot byte
                // count, which later decides status 130.
                loggingController.trimOlderThan(value);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            result = Result.constructor_impl(unit);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // Failures go to the monitor and are also passed to reportFailure; no exception leaves
        // this method.
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            loggingMonitor.recordError(error);
        }
        String str = "Error while storing screenshot in SR";
        String str2 = "IBG-SR";
        ResultExtensionsKt.reportFailure$default(result,
                str,
                false,
                str2,
                2,
                null);
    }

    @Override // com.instabug.library.sessionreplay.SessionEventListener
    public void notifyEvent(ScreenshotLog rawScreenshot) {
        Intrinsics.checkNotNullParameter(rawScreenshot, "log");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // Scaling runs on the calling thread before queuing; only storing is moved to the
            // executor.
            rawScreenshot.scaleScreenshot(scalar);
            OrderedExecutorService executor = this.executor;
            OrderedExecutorService orderedExecutor = executor;
            final String tag = "IBG-SR";
            ScreenshotStoreTask task = new ScreenshotStoreTask(
                    orderedExecutor,
                    tag,
                    "Failure while storing screenshot",
                    this,
                    rawScreenshot
            );
            String str = "SR-ordered-exec";
            // Every screenshot is queued under the same key.
            orderedExecutor.execute(str, task);
            result = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // Any failure in scaling or in queuing is reported and logged here instead of reaching the
        // caller; failures inside the queued task are handled by ScreenshotStoreTask.
        Throwable throwable = Result.exceptionOrNull_impl(result);
        if (throwable == null) {
            return;
        }
        String str2 = "Something went wrong while saving session replay screenshot";
        String message = GenericExtKt.constructErrorMessage(str2, throwable);
        InstabugCore.reportError(throwable, message);
        InstabugSDKLogger.e("IBG-Core", message, throwable);
    }
}
