/*
 * Captures by starting RequestPermissionActivityLauncher with the activity and the caller's
 * callback, so the result arrives through that launcher rather than here. It is returned for mode
 * 0 and takes the finishing-activity check, recording stop and error reporting from
 * BaseCaptureStrategy.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.internal.video.RequestPermissionActivityLauncher;
import com.instabug.library.screenshot.ScreenshotCaptor;

import kotlin.jvm.internal.Intrinsics;

/** Captures screenshot through {@link RequestPermissionActivityLauncher}. */
public final class PermissionCaptureStrategy extends BaseCaptureStrategy {
    public static final PermissionCaptureStrategy INSTANCE = new PermissionCaptureStrategy();

    private PermissionCaptureStrategy() {
    }

    @Override
    public void captureWith(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        RequestPermissionActivityLauncher.start(activity, false, true, callback);
    }
}
