/*
 * A ConstraintLayout that reports load tracking from its draws. Every onDraw passes the
 * description, load instance id, source and event name to its PerformanceTracker, and, while flag
 * is set, reports the XML-loaded TrackerAttributes once a usable key is present. Attaching to a
 * window sets flag again, so a reattached view can report again. Values come from the setters,
 * setPerformanceDescriptionLabel or the data-binding adapters, which leave a field unchanged when
 * given null.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import o.type;
import shared.PerformanceTrackable;
import shared.PerformanceTracker;
import shared.R;
import shared.TrackerAttributes;

public final class D11ConstraintLayoutTracker extends ConstraintLayout implements PerformanceTracker.Callback, PerformanceTrackable {
  private PerformanceTracker performanceTracker;
  /**
   * Each tracked string starts empty and stays empty until a setter or adapter changes it.
   */
  private String loadInstanceId = "";
  private String source = "";
  private String eventName = "";
  private String performanceDescription = "";
  private boolean enableTracker;
  /**
   * Only the AttributeSet constructor creates this; it is null for views built in code.
   */
  private TrackerAttributes trackerAttributes;
  /**
   * True while an attribute report is still due; cleared after one report, set again on attach or
   * by setFlag.
   */
  private boolean flag = true;

  /**
   * This constructor creates the performanceTracker but reads no XML attributes, so no attribute
   * report is made. It only draws when willNotDraw is cleared, and only the attrs constructor
   * clears it.
   */
  public D11ConstraintLayoutTracker(Context context) {
    super(context);
    this.performanceTracker = new PerformanceTracker();
    performanceTracker.register(this);
  }

  public D11ConstraintLayoutTracker(Context context, AttributeSet attr) {
    super(context, attr);
    this.trackerAttributes = new TrackerAttributes();
    this.performanceTracker = new PerformanceTracker();
    performanceTracker.register(this);

    // Reads the PerformanceTrackerViewAttr styleable from the XML attributes into
    // trackerAttributes, which supplies the key checked in onDraw.
    TypedArray array = context.obtainStyledAttributes(attr, R.styleable.PerformanceTrackerViewAttr);
    TrackerAttributes trackerAttributes = this.trackerAttributes;
    if (trackerAttributes != null) {
      trackerAttributes.load(array);
    }
    // ViewGroups skip onDraw by default; without clearing this flag no draw would reach the
    // tracker.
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
      // A null key, or one for which type.values returns true, counts as no key; flag then stays
      // set and the check repeats on the next draw.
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
        // Cleared only after a report, so each arming gives at most one report.
        this.flag = false;
      }
    }
    PerformanceTracker performanceTracker = this.performanceTracker;
    // Runs on every draw, whatever flag holds.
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

  public final void setLoadInstanceId(String loadInstanceId) {
    this.loadInstanceId = loadInstanceId;
  }

  public final void setSource(String source) {
    this.source = source;
  }

  public final void setEventName(String eventName) {
    this.eventName = eventName;
  }

  public final void setEnableTracker(boolean enableTracker) {
    this.enableTracker = enableTracker;
  }

  /**
   * Delegates to BindingAdapters.bindSource, so a null source is ignored here too.
   */
  @BindingAdapter({"source"})
  public static final void sourceAdapter(D11ConstraintLayoutTracker view, String source) {
    BindingAdapters.bindSource(view, source);
  }

  @BindingAdapter({"loadInstanceId"})
  public static final void loadInstanceIdAdapter(D11ConstraintLayoutTracker view, String loadInstanceId) {
    BindingAdapters.bindLoadInstanceId(view, loadInstanceId);
  }

  @BindingAdapter({"enableTracker"})
  public static final void enableTrackerAdapter(D11ConstraintLayoutTracker view, boolean enableTracker) {
    BindingAdapters.bindEnableTracker(view, enableTracker);
  }

  @BindingAdapter({"eventName"})
  public static final void eventNameAdapter(D11ConstraintLayoutTracker view, String eventName) {
    BindingAdapters.bindEventName(view, eventName);
  }

  public static final class BindingAdapters {
    @BindingAdapter({"enableTracker"})
    public static void bindEnableTracker(D11ConstraintLayoutTracker view, boolean enableTracker) {
      view.setEnableTracker(enableTracker);
    }

    @BindingAdapter({"loadInstanceId"})
    public static void bindLoadInstanceId(D11ConstraintLayoutTracker view, String loadInstanceId) {
      // Null is ignored, so the field keeps its last value, initially empty.
      if (loadInstanceId != null) {
        view.setLoadInstanceId(loadInstanceId);
      }
    }

    @BindingAdapter({"source"})
    public static void bindSource(D11ConstraintLayoutTracker view, String source) {
      if (source != null) {
        view.setSource(source);
      }
    }

    @BindingAdapter({"eventName"})
    public static void bindEventName(D11ConstraintLayoutTracker view, String eventName) {
      if (eventName != null) {
        view.setEventName(eventName);
      }
    }
  }
}
