package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomTextInputEditText;

import shared.PerformanceTrackable;
import shared.PerformanceTracker;

/**
 * Reports through PerformanceTracker on every draw. It has no XML tracker attributes and no
 * one-time report.
 */
public final class D11CustomTextInputEditTextTracker extends CustomTextInputEditText implements PerformanceTracker.Callback, PerformanceTrackable {
  private PerformanceTracker performanceTracker;
  private String loadInstanceId = "";
  private String source = "";
  private String eventName = "";
  private String performanceDescription = "";
  private boolean enableTracker;

  /**
   * performanceTracker stays null here, and an onDraw on a view built this way would throw
   * NullPointerException.
   */
  public D11CustomTextInputEditTextTracker(Context context) {
    super(context);
  }

  public D11CustomTextInputEditTextTracker(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.performanceTracker = new PerformanceTracker();
    this.performanceTracker.register(this);
  }

  @Override
  public boolean isTrackerEnabled() {
    return this.enableTracker;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    PerformanceTracker performanceTracker = this.performanceTracker;
    // The loadInstanceId, source and eventName fields have no setters in this class, so they are
    // always passed as empty strings.
    performanceTracker.track(performanceDescription, loadInstanceId, source, eventName);
  }

  @Override
  public void setPerformanceDescriptionLabel(String desc) {
    performanceDescription = desc;
  }
}
