/*
 * A FrameLayout with the same draw-driven tracking: each onDraw passes its description and ids to
 * PerformanceTracker.track, and while flag is set it reports the XML-loaded TrackerAttributes once
 * a usable key exists, then clears flag until the next attach or setFlag(true). Only the
 * description can be set here, through setPerformanceDescriptionLabel; the load instance id,
 * source and event name stay empty, and isTrackerEnabled always returns false.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import o.type;
import shared.PerformanceTrackable;
import shared.PerformanceTracker;
import shared.R;
import shared.TrackerAttributes;

public final class D11FrameLayoutTracker extends FrameLayout implements PerformanceTracker.Callback, PerformanceTrackable {
  private PerformanceTracker performanceTracker;
  private String loadInstanceId = "";
  private String source = "";
  private String eventName = "";
  private String performanceDescription = "";
  private boolean enableTracker;
  private TrackerAttributes trackerAttributes;
  private boolean flag = true;

  /**
   * Creates the tracker but reads no XML attributes, so no attribute report is made.
   */
  public D11FrameLayoutTracker(Context context) {
    super(context);
    this.performanceTracker = new PerformanceTracker();
    performanceTracker.register(this);
  }

  public D11FrameLayoutTracker(Context context, AttributeSet attr) {
    super(context, attr);

    this.trackerAttributes = new TrackerAttributes();
    this.performanceTracker = new PerformanceTracker();
    this.performanceTracker.register(this);

    TypedArray array = context.obtainStyledAttributes(attr, R.styleable.PerformanceTrackerViewAttr);
    TrackerAttributes trackerAttributes = this.trackerAttributes;
    if (trackerAttributes != null) {
      trackerAttributes.load(array);
    }
    // FrameLayout is a ViewGroup, which skips onDraw by default; clearing this lets draws reach
    // the tracker.
    setWillNotDraw(false);
  }

  public final void setFlag(boolean flag) {
    this.flag = flag;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.flag = true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (this.flag) {
      boolean hasKey;
      TrackerAttributes trackerAttributes = this.trackerAttributes;
      String key = trackerAttributes != null ? trackerAttributes.getKey() : null;
      // Null, or a key for which type.values returns true, counts as no key, so flag stays set and
      // the check repeats next draw.
      if (key == null || type.values(key)) {
        hasKey = false;
      } else {
        hasKey = true;
      }
      if (hasKey) {
        TrackerAttributes trackerAttributes2 = this.trackerAttributes;
        if (trackerAttributes2 != null) {
          trackerAttributes2.report();
        }
        this.flag = false;
      }
    }
    PerformanceTracker performanceTracker = this.performanceTracker;
    // Runs on every draw regardless of flag or key.
    performanceTracker.track(performanceDescription, loadInstanceId, source, eventName);
  }

  @Override
  public boolean isTrackerEnabled() {
    return this.enableTracker;
  }

  @Override
  public void setPerformanceDescriptionLabel(String desc) {
    performanceDescription = desc;
  }
}
