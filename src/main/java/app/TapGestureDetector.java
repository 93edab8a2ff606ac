package app;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects a tap: a press released within the touch slop and before the long-press timeout.
 * Call 'onTouchEvent' for each motion event and it will callback with 'onTap'.
 *
 * @see android.view.GestureDetector
 */
public class TapGestureDetector {
  /**
   * The listener that receives notifications when a tap is detected.
   */
  public interface LongPressListener {
    /**
     * Notified when a tap occurs.
     *
     * @return whether the tap was handled.
     */
    boolean onTap();
  }

  /**
   * While this is null, taps are still tracked but no one is notified.
   */
  LongPressListener listener;
  final float touchSlop;
  boolean tapCandidate;
  long downTime;
  float downX;
  float downY;
  boolean isPressed;

  /**
   * Creates a TapGestureDetector instance.
   */
  public TapGestureDetector(Context context) {
    touchSlop = ViewConfiguration.get(context)
        .getScaledTouchSlop();
    // reset also clears the listener, so setListener must be called after construction.
    reset();
  }

  public static TapGestureDetector create(Context context) {
    return new TapGestureDetector(context);
  }

  /**
   * Removes any previously set listeners and clears the internal state.
   */
  public void reset() {
    listener = null;
    clearState();
  }
  /**
   * Unlike reset, this keeps the listener.
   */
  public void clearState() {
    isPressed = tapCandidate = false;
  }

  public void setListener(LongPressListener listener) {
    this.listener = listener;
  }

  public boolean isPressed() {
    return isPressed;
  }

  public boolean onTouchEvent(MotionEvent motionEvent) {
    // getAction includes pointer index bits, so secondary-pointer actions match no case and are
    // ignored.
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        isPressed = true;
        tapCandidate = true;
        // The press time and position are the reference for the slop and long-press checks.
        downTime = motionEvent.getEventTime();
        downX = motionEvent.getX();
        downY = motionEvent.getY();
        break;

      case MotionEvent.ACTION_UP:
        isPressed = false;
        // The slop is checked on each axis on release too, so a moved release cancels the tap even
        // without move events in between.
        if (Math.abs(motionEvent.getX() - downX) > touchSlop
            || Math.abs(motionEvent.getY() - downY) > touchSlop) {
          tapCandidate = false;
        }
        if (tapCandidate
            && motionEvent.getEventTime() - downTime <= ViewConfiguration.getLongPressTimeout()) {
          if (listener != null) listener.onTap();
        }
        tapCandidate = false;

        break;

      case MotionEvent.ACTION_MOVE:
        if (Math.abs(motionEvent.getX() - downX) > touchSlop
            || Math.abs(motionEvent.getY() - downY) > touchSlop) {
          tapCandidate = false;
        }
        break;

      case MotionEvent.ACTION_CANCEL:
        isPressed = false;
        tapCandidate = false;
        break;
    }
    // Always true, so the rest of the gesture keeps arriving after the down event.
    return true;
  }
}
