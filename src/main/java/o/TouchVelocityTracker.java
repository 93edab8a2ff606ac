/*
 * Feeds touch events into a platform VelocityTracker. When a gesture ends with up or cancel, it
 * records the final velocities and releases the tracker, and the next event obtains a fresh one.
 * The getters return the last finished gesture's values, or 0 before any gesture has ended.
 */
package o;

import android.view.MotionEvent;
import android.view.VelocityTracker;

public class TouchVelocityTracker {
    private VelocityTracker velocityTracker;
    private float velocityX;
    private float velocityY;

    public void track(MotionEvent event) {
        // Masking with 255 strips the pointer index bits and leaves the action; 1 is ACTION_UP and
        // 3 is ACTION_CANCEL.
        int action = event.getAction() & 255;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        if (action == 1 || action == 3) {
            // A unit of 1 gives velocities in pixels per millisecond, not per second.
            velocityTracker.computeCurrentVelocity(1);
            velocityX = velocityTracker.getXVelocity();
            velocityY = velocityTracker.getYVelocity();
            VelocityTracker tracker = velocityTracker;
            if (tracker != null) {
                tracker.recycle();
                velocityTracker = null;
            }
        }
    }

    public float getVelocityX() {
        return velocityX;
    }

    public float getVelocityY() {
        return velocityY;
    }
}
