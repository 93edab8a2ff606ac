package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

/** Chooses how screenshot is captured. */
public interface CapturingStrategy {
  /* Capturing Strategies factory.*/
  CapturingStrategyFactory factory = CapturingStrategyFactory.INSTANCE;

  /**
   * captures a screenshot using the strategy.
   *
   * @param activity is the activity to capture.
   * @param callback is called when a capture is completed.
   */
  void capture(Activity activity, ScreenshotCaptor.CapturingCallback callback);

  /** Capturing Strategies factory. */
  final class CapturingStrategyFactory {
    static final CapturingStrategyFactory INSTANCE = new CapturingStrategyFactory();

    private CapturingStrategyFactory() {}

    /** returns capturing strategy for {@code mode}, falling back to {@link RxCaptureStrategy}. */
    public CapturingStrategy create(int mode) {
      // BaseCaptureStrategy's factory gives null when MediaProjection screenshots are disabled or
      // the mode is neither 0 nor 1, so every such case falls back to the Rx strategy.
      CapturingStrategy strategy = BaseCaptureStrategy.factory.create(mode);
      if (strategy != null) return strategy;
      return RxCaptureStrategy.INSTANCE;
    }
  }
}
