/*
 * Runs one screenshot request: it checks the held activity and memory, starts extracting the rects
 * to mask, and captures through the chosen strategy. The strategy gets a wrapping callback rather
 * than the caller's, so each successful bitmap is masked with the extracted rects before it
 * reaches the caller. Rect extraction and capture start together, and the wrapper waits on the
 * Future only once a bitmap arrives. Failures from the strategy pass straight through. Failures
 * while masking are reported and logged, then delivered as capture failures.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;

import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.instacapture.ActivityReference;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.memory.MemoryUtils;

import java.util.List;
import java.util.concurrent.Future;

import kotlin.Result;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/** this is an implementation of {@link CaptureRequest}. */
public final class CaptureRequestImpl implements CaptureRequest {
  /** screenshot capturing callback.*/
  private final ScreenshotCaptor.CapturingCallback callback;

  /** holder of the host application activity.*/
  private final ActivityReference activityRef;

  /** strategy used for screenshot capturing. */
  private final CapturingStrategy strategy;

  /** an extractor for getting hierarchy of views. */
  private final ViewHierarchyExtractor hierarchyExtractor;

  public CaptureRequestImpl(
      ScreenshotCaptor.CapturingCallback listener,
      ActivityReference activity,
      CapturingStrategy capturingStrategy,
      ViewHierarchyExtractor hierarchyExtractor) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(capturingStrategy, "capturingStrategy");
    Intrinsics.checkNotNullParameter(hierarchyExtractor, "hierarchyExtractor");
    this.callback = listener;
    this.activityRef = activity;
    this.strategy = capturingStrategy;
    this.hierarchyExtractor = hierarchyExtractor;
  }

  /** applies {@code masks} to {@code bitmap} on behalf of {@code request}. */
  public static final Bitmap applyMasks(CaptureRequestImpl request, Bitmap bitmap, List masks) {
    return request.applyMask(bitmap, masks);
  }

  @Override
  public ActivityReference getActivity() {
    return activityRef;
  }

  @Override
  public void start() {
    // The reference may no longer yield an activity by the time the request starts; in that case
    // the caller gets a failure and nothing is captured.
    final Activity activity = getActivity().get();
    if (activity == null) {
      getCallback().onCapturingFailure(new Exception("Can't capture screenshot due to null activity"));
      return;
    }
    // On low memory the failure is already delivered inside checkLowMemory, so start just stops
    // here.
    if (checkLowMemory(activity, getCallback())) return;
    InstabugSDKLogger.d("IBG-Core", "start capture screenshot");
    captureScreenshot(activity);
  }

  @Override
  public ScreenshotCaptor.CapturingCallback getCallback() {
    return callback;
  }

  private final boolean checkLowMemory(Activity activity, ScreenshotCaptor.CapturingCallback listener) {
    if (MemoryUtils.isLowMemory(activity)) {
      InstabugSDKLogger.e("IBG-Core", "Couldn't take initial screenshot due to low memory");
      listener.onCapturingFailure(new Throwable("Your activity is currently in low memory"));
      // The toast is posted to the UI thread because start may run on a background task, as
      // OrderedScreenshotExecutor arranges. The failure callback has already run on the current
      // thread.
      activity.runOnUiThread(() -> Toast.makeText(
              activity,
              LocaleUtils.getLocaleStringResource(
                  InstabugCore.getLocale(activity),
                  R.string.instabug_str_capturing_screenshot_error,
                  activity),
              Toast.LENGTH_SHORT)
          .show());
      return true;
    }
    return false;
  }

  private final void captureScreenshot(final Activity activity) {
    // Extraction starts before capture so the hierarchy walk proceeds while the strategy works;
    // the resulting Future is only read inside the masking callback.
    final Future maskingRects = hierarchyExtractor.extract(activity);
    strategy.capture(activity, createMaskingCallback(maskingRects));
  }

  private final ScreenshotCaptor.CapturingCallback createMaskingCallback(Future maskingRects) {
    return new ScreenshotCaptor.CapturingCallback() {
      @Override
      public void onCapturingSuccess(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap,"bitmap");
        Object values;
        try {
          Result.values companion = Result.Companion;
          // get() blocks until the rect extraction finishes. An exception from the extraction
          // surfaces here and becomes a failure result.
          Object rects = maskingRects.get();
          Intrinsics.checkNotNullExpressionValue(rects, "maskingRects.get()");
          values = Result.constructor_impl(applyMasks(CaptureRequestImpl.this, bitmap, (List)rects));
        } catch (Throwable throwable) {
          Result.values companion = Result.Companion;
          values = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable error = Result.exceptionOrNull_impl(values);
        if (error != null) {
          String message = GenericExtKt.constructErrorMessage("couldn't mask bitmap", error);
          InstabugCore.reportError(error, message);
          InstabugSDKLogger.e("IBG-Core", message, error);
        }

        ScreenshotCaptor.CapturingCallback requestCallback = CaptureRequestImpl.this.getCallback();
        error = Result.exceptionOrNull_impl(values);
        if (error != null) {
          // Exactly one of the two caller callbacks runs: failure when either the Future or the
          // masking threw, success otherwise.
          requestCallback.onCapturingFailure(error);
        }

        requestCallback = CaptureRequestImpl.this.getCallback();
        // applyMask returns the same bitmap it receives, so on success this is the captured bitmap
        // with the masks drawn on it.
        Bitmap maskedBitmap = !Result.isFailure_impl(values) ? (Bitmap)values : null;
        if (maskedBitmap != null) {
          requestCallback.onCapturingSuccess(maskedBitmap);
        }

      }

      @Override
      public void onCapturingFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable,"throwable");
        // Strategy failures go to the caller unchanged, without the reporting and logging done for
        // masking failures.
        callback.onCapturingFailure(throwable);
      }
    };
  }

  /**  applies black {@code masks} to {@code bitmap}. */
  private final Bitmap applyMask(Bitmap bitmap, List masks) {
    // Drawing happens in place on the captured bitmap, which must be mutable for Canvas to accept
    // it. If it is not, Canvas throws and onCapturingSuccess turns that into a failure.
    Canvas canvas = new Canvas(bitmap);
    // A default Paint fills with opaque black, so each rect becomes a solid black box. For
    // example, two rects give two black boxes on the same bitmap, and an empty list returns the
    // bitmap untouched.
    Paint paint = new Paint();

    for (Object mask : masks) {
      Rect rect = (Rect) mask;
      canvas.drawRect(rect, (Paint) paint);
    }

    return bitmap;
  }
}
