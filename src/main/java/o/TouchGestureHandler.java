/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on a GestureCallbacks
 * listener. onTouchEvent feeds each event first to a ScaleGestureDetector, whose listener reports
 * scale factors, and then to handleTouch, a state machine over down, move, up, cancel and
 * pointer-up. That state machine tracks the active pointer, the last position and a
 * VelocityTracker. Drag callbacks begin only once movement passes the touch slop, and a fling is
 * reported on release when the tracked velocity reaches the system minimum. The owner can poll
 * isScaleInProgress and isDragging to decide how to react.
 */
package o;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class TouchGestureHandler {
    final private ScaleGestureDetector scaleDetector;
    final private float touchSlop;
    final private float minFlingVelocity;

    private GestureCallbacks listener;

    private float lastX, lastY;
    private VelocityTracker velocityTracker;
    private boolean dragging;

    /**
     * Id of the finger that drives drags; -1 while no gesture is active.
     */
    private int activePointerId = -1;

    /**
     * Index of activePointerId within the most recent event, refreshed after each event is
     * handled, so the next event reads coordinates at the index found in the previous one.
     */
    private int activePointerIndex = 0;

    TouchGestureHandler(Context context, GestureCallbacks listener) {
        final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                // Ignore invalid scale factors
                if (Float.isNaN(scale) || Float.isInfinite(scale)) {
                    // Returning false tells the detector the event was not handled, so it keeps
                    // accumulating span changes until a valid factor is reported.
                    return false;
                }
                if (scale >= 0) {
                    TouchGestureHandler.this.listener.onScale(scale, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };

        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        this.listener = listener;
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    private float safeGetX(MotionEvent event) {
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    private float safeGetY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean onTouchEvent(MotionEvent event) {
        try {
            scaleDetector.onTouchEvent(event);
            return handleTouch(event);
        } catch (IllegalArgumentException ex) {
            // A failed pointer lookup inside either handler is swallowed, and the event is still
            // reported as consumed.
            return true;
        }
    }

    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                lastX = safeGetX(ev);
                lastY = safeGetY(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = safeGetX(ev), y = safeGetY(ev);
                final float dx = x - lastX, dy = y - lastY;

                if (!dragging) {
                    // Distance is measured from the down position, since lastX and lastY move only
                    // while dragging; with a slop of 8, a move of 6 across and 8 down gives 10,
                    // which starts the drag and delivers 6, 8 to onDrag at once.
                    dragging = Math.sqrt((dx * dx) + (dy * dy))
                            >= touchSlop;
                }
                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                // Recycle velocity tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                if (dragging && velocityTracker != null) {
                    lastX = safeGetX(ev);
                    lastY = safeGetY(ev);
                    // Compute velocity in pixels per second
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                            .getYVelocity();

                    // Only the faster axis must reach the minimum; the listener receives the
                    // velocity with both signs reversed.
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        listener.onFling(-vX, -vY);
                    }
                }
                // Recycle velocity tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = MotionActions.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // When no pointer is active, pointer 0's index is looked up so safeGetX and safeGetY still
        // have a target.
        activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        return true;
    }
}
