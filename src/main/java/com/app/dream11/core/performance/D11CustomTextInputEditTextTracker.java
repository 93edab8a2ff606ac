package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomTextInputEditText;

import app.ComponentLoadTracker;
import common.PerformanceDescriptionHolder;

/**
 * Hands every draw to its ComponentLoadTracker, which sends one load event once the tracker is
 * enabled. It has no XML tracker attributes and no attribute report.
 */
public final class D11CustomTextInputEditTextTracker extends CustomTextInputEditText implements ComponentLoadTracker.ShouldTrackEventListener, PerformanceDescriptionHolder {
  private ComponentLoadTracker performanceTracker;
  private String loadInstanceId = "";
  private String source = "";
  private String eventName = "";
  private String performanceDescription = "";
  private boolean enableTracker;

  /**
   * performanceTracker is created here as in the attribute constructor.
   */
  public D11CustomTextInputEditTextTracker(Context context) {
    super(context);
    this.performanceTracker = new ComponentLoadTracker();
    this.performanceTracker.setTrackEventListener(this);
  }

  public D11CustomTextInputEditTextTracker(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.performanceTracker = new ComponentLoadTracker();
    this.performanceTracker.setTrackEventListener(this);
  }

  @Override
  public boolean shouldTrack() {
    return this.enableTracker;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    ComponentLoadTracker performanceTracker = this.performanceTracker;
    // The loadInstanceId, source and eventName fields have no setters in this class, so they are
    // always passed as empty strings.
    performanceTracker.trackOnce(performanceDescription, loadInstanceId, source, eventName);
  }

  @Override
  public void setPerformanceDescriptionLabel(String desc) {
    performanceDescription = desc;
  }
}
