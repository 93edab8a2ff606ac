/*
 * Fallback strategy that captures synchronously through ScreenshotTaker, skipping the ignored view
 * ids from CoreServiceLocator. It reports the bitmap to the callback on the calling thread. Any
 * throwable is reported, logged and passed to onCapturingFailure.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.instacapture.screenshot.ScreenshotTaker;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import o.setInitialSurroundingText;

/** captures screenshots using instacapture rx screenshot fallback. */
public final class RxCaptureStrategy implements CapturingStrategy {
  /** an instance of {@link RxCaptureStrategy}. */
  public static final RxCaptureStrategy INSTANCE = new RxCaptureStrategy();

  private RxCaptureStrategy() {}

  @Override
  public void capture(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
    Intrinsics.checkNotNullParameter(activity,"activity");
    Intrinsics.checkNotNullParameter(callback,"callback");
    Object values;
    try {
      Result.values companion = Result.Companion;
      setInitialSurroundingText screenshot =
          ScreenshotTaker.takeScreenshot(activity, CoreServiceLocator.getIgnoredViewsIds());
      // A null result from takeScreenshot becomes a successful null value, and then neither
      // callback method is called.
      values = Result.constructor_impl(screenshot != null ? (Bitmap) screenshot.$values() : null);
    } catch (Throwable throwable) {
      Result.values companion = Result.Companion;
      values = Result.constructor_impl(ResultKt.createFailure(throwable));
    }
    Throwable error = Result.exceptionOrNull_impl(values);
    if (error != null) {
      String message = GenericExtKt.constructErrorMessage("something went wrong while capturing screenshot using rxjava", error);
      InstabugCore.reportError(error, message);
      InstabugSDKLogger.e("IBG-Core", message, error);
    }

    error = Result.exceptionOrNull_impl(values);
    if (error != null) {
      callback.onCapturingFailure(error);
    }

    // Only a non-failure value reaches here as a bitmap. After a failure this is null, so
    // onCapturingSuccess never runs on top of onCapturingFailure.
    Object successValue = !Result.isFailure_impl(values) ? values : null;
    Bitmap bitmap = (Bitmap)successValue;
    if (bitmap != null) {
      callback.onCapturingSuccess(bitmap);
    }

  }
}
