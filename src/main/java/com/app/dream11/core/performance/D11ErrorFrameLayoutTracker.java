/*
 * Adds the same draw-driven tracking to D11ErrorFrameLayout: each onDraw calls
 * PerformanceTracker.track with the description, load instance id, source and event name, and,
 * while flag is set, reports the XML-loaded TrackerAttributes once a usable key is present.
 * Attaching to a window sets flag again. No setters exist here for load instance id, source or
 * event name, so track always receives empty strings for them.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.core.ui.D11ErrorFrameLayout;

import o.type;
import shared.PerformanceTrackable;
import shared.PerformanceTracker;
import shared.R;
import shared.TrackerAttributes;

public final class D11ErrorFrameLayoutTracker extends D11ErrorFrameLayout implements PerformanceTracker.Callback, PerformanceTrackable {
  private PerformanceTracker performanceTracker;
  private String loadInstanceId = "";
  private String source = "";
  private String eventName = "";
  private String performanceDescription = "";
  private boolean enableTracker;
  private TrackerAttributes trackerAttributes;
  private boolean flag = true;

  /**
   * Creates the performanceTracker but reads no XML attributes, so trackerAttributes stays null
   * and no attribute report is made.
   */
  public D11ErrorFrameLayoutTracker(Context context) {
    super(context);
    this.performanceTracker = new PerformanceTracker();
    performanceTracker.register(this);
  }

  public D11ErrorFrameLayoutTracker(Context context, AttributeSet attr) {
    super(context, attr);
    this.trackerAttributes = new TrackerAttributes();
    this.performanceTracker = new PerformanceTracker();
    performanceTracker.register(this);

    TypedArray array = context.obtainStyledAttributes(attr, R.styleable.PerformanceTrackerViewAttr);
    TrackerAttributes trackerAttributes = this.trackerAttributes;
    if (trackerAttributes != null) {
      trackerAttributes.load(array);
    }
    // Clears willNotDraw so onDraw is called and tracking runs on each draw.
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
      // A null key, or one for which type.values returns true, counts as absent, leaving flag set
      // so the check runs again next draw.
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
        // Cleared only after a report; onAttachedToWindow or setFlag(true) re-arms it.
        this.flag = false;
      }
    }
    PerformanceTracker performanceTracker = this.performanceTracker;
    // Called on every draw, independent of flag.
    performanceTracker.track(performanceDescription, loadInstanceId, source, eventName);
  }

  @Override
  public boolean isTrackerEnabled() {
    // enableTracker has no setter in this class, so this stays false.
    return this.enableTracker;
  }

  @Override
  public void setPerformanceDescriptionLabel(String desc) {
    performanceDescription = desc;
  }
}
