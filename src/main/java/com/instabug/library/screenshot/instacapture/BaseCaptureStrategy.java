/*
 * Provides the shared capture path for strategies that are only chosen when screenshot by
 * MediaProjection is enabled, plus the factory that picks them. capture skips finishing activities
 * and asks the auto screen recording bus to stop a running recording. It then hands off to the
 * subclass's captureWith, and any throwable from those steps is reported, logged and passed to the
 * callback's failure method. StrategyFactory.create maps mode 0 to PermissionCaptureStrategy and
 * mode 1 to ScreenshotCaptorStrategy. It returns null for other modes or when the setting is off,
 * and CapturingStrategyFactory turns that null into the RxCaptureStrategy fallback.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus;
import com.instabug.library.internal.video.ScreenRecordingServiceAction;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;

import kotlin.ResultKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for capturing strategies that use MediaProjection for capturing screenshots.
 */
public abstract class BaseCaptureStrategy implements CapturingStrategy {

    /**
     * captures screenshot of the activity.
     *
     * @param activity is an instance of the activity to capture.
     * @param callback is notified when a capturing is completed.
     */
    public abstract void captureWith(Activity activity, ScreenshotCaptor.CapturingCallback callback);

    /**
     * factory that returns a strategy only when screenshot by MediaProjection is enabled.
     */
    public static final StrategyFactory factory = new StrategyFactory(null);

    @Override
    public void capture(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        InstabugSDKLogger.d("IBG-Core", "start capture screenshot Using MediaProjection");
        Object values;
        try {
            Result.values companion = Result.Companion;
            // A finishing activity is skipped: no recording is stopped and nothing is captured.
            // Since no exception occurs, the callback is never called for that request.
            Activity notFinishingActivity = !activity.isFinishing() ? activity : null;
            if (notFinishingActivity != null) {
                // The stop request is posted before captureWith, so it goes out before the
                // subclass starts capturing.
                this.stopScreenRecordingIfNeeded();
                this.captureWith(activity, callback);
            }

            // Success here only means captureWith returned without throwing; the bitmap itself
            // reaches the callback through the subclass's own path.
            values = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result.values companion = Result.Companion;
            values = Result.constructor_impl(ResultKt.createFailure(throwable));
        }

        // A failure is first reported to InstabugCore and logged, and only then handed to the
        // callback's onCapturingFailure below.
        Throwable error = Result.exceptionOrNull_impl(values);
        if (error != null) {
            String message = GenericExtKt.constructErrorMessage("something went wrong while capturing screenshot Using MediaProjection", error);
            InstabugCore.reportError(error, message);
            InstabugSDKLogger.e("IBG-Core", message, error);
        }

        error = Result.exceptionOrNull_impl(values);
        if (error != null) {
            callback.onCapturingFailure(error);
        }

    }

    private final void stopScreenRecordingIfNeeded() {
        if (SettingsManager.getInstance().isScreenCurrentlyRecorded()) {
            AutoScreenRecordingEventBus.getInstance().post(ScreenRecordingServiceAction.CustomeActions.STOP_TRIM_KEEP);
        }

    }

    public static final class StrategyFactory {
        private StrategyFactory() {
        }

        private final boolean isMediaProjectionEnabled() {
            return SettingsManager.getInstance().isScreenshotByMediaProjectionEnabled();
        }

        private final BaseCaptureStrategy strategyFor(int mode) {
            // Example: mode 0 gives PermissionCaptureStrategy.INSTANCE, mode 1 gives
            // ScreenshotCaptorStrategy.INSTANCE, and mode 2 gives null.
            return mode != 0 ? (mode != 1 ? (BaseCaptureStrategy) null : ScreenshotCaptorStrategy.INSTANCE) : PermissionCaptureStrategy.INSTANCE;
        }

        public final CapturingStrategy create(int mode) {
            StrategyFactory strategyFactory = BaseCaptureStrategy.factory;
            // The setting is read on every call, so a change to it affects the next request
            // created.
            return strategyFactory.isMediaProjectionEnabled() ? strategyFactory.strategyFor(mode) : (CapturingStrategy) null;
        }

        // Kotlin default-constructor marker overload.
        public StrategyFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
