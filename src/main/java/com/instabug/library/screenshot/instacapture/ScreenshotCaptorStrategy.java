/*
 * Delegates capture to the DefaultScreenshotCaptor singleton with the caller's callback; the
 * activity is only checked and is not passed on. It is returned for mode 1 and inherits the checks
 * and error handling of BaseCaptureStrategy.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.DefaultScreenshotCaptor;
import com.instabug.library.screenshot.ScreenshotCaptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * This strategy passes the capturing request to the {@link DefaultScreenshotCaptor} capturing mechanism.
 */
public final class ScreenshotCaptorStrategy extends BaseCaptureStrategy {
    public static final ScreenshotCaptorStrategy INSTANCE = new ScreenshotCaptorStrategy();

    private ScreenshotCaptorStrategy() {
    }

    @Override
    public void captureWith(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DefaultScreenshotCaptor.getInstance().capture(callback);
    }
}
