package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * It contains arguments needed for screenshot capturing as requested by the user.
 *
 * @param activity is host application foreground activity to capture.
 * @param listener is a capturing callback that is called when screenshot capturing is completed.
 */
public final class CaptureArgs  {

  /**
   * Mode is not range-checked here; only 0 and 1 select MediaProjection strategies, and any other
   * value falls back to the Rx strategy.
   */
  public CaptureArgs(
      int mode, Activity activity, ScreenshotCaptor.CapturingCallback listener) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.mode = mode;
    this.activity = activity;
    this.callback = listener;
  }

  private final Activity activity;
  private final ScreenshotCaptor.CapturingCallback callback;

  /**
   * Passed to CapturingStrategyFactory.create to pick the strategy.
   */
  private final int mode;

  public final Activity getActivity() {
    return activity;
  }

  public final ScreenshotCaptor.CapturingCallback getCallback() {
    return callback;
  }

  public final int getMode() {
    return mode;
  }
}
