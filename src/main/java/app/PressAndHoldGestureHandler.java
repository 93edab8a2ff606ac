/*
 * Recognizes a press held for minDuration milliseconds. The first event, seen while a() == 0,
 * records the start time and raw position and posts ah$b() on the main looper after minDuration,
 * or calls it at once when minDuration is 0. An up event or onRelationshipValidationResult removes
 * the pending callback. Moving past the slop radius ends the gesture through ah$a() or
 * HaptikSDK$d(). lastEventTime is refreshed on each transition and dispatched event, feeding
 * getDuration.
 */
package app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.swmansion.gesturehandler.core.GestureHandler;
import kotlin.jvm.internal.Intrinsics;

public final class PressAndHoldGestureHandler extends GestureHandler<PressAndHoldGestureHandler> {
    private long minDuration = 500;
    private Handler longPressHandler;

    private final float initialSlopSquared;
    private float slopSquared;

    private long startTime;
    private long lastEventTime;
    private float startRawX;
    private float startY;

    public PressAndHoldGestureHandler(Context context) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");
        ah$b(true);

        // The default radius is 10 px scaled by screen density: density 2.0 gives 20 px, stored
        // squared as 400.
        final float density = context.getResources().getDisplayMetrics().density;
        final float defaultSlop = 10f;
        final float slopValue = density * defaultSlop;
        initialSlopSquared = slopValue * slopValue;
        slopSquared = initialSlopSquared;
    }

    public final void setMinDuration(long minDurationMs) {
        minDuration = minDurationMs;
    }

    /**
     * @return Duration of press gesture in milliseconds.
     */
    public final int getDuration() {
        // Narrowed to int from the millisecond difference between start and the latest event or
        // transition.
        return (int) (lastEventTime - startTime);
    }

    @Override
    public void values() {
        super.values();

        // Discards setMinDuration and setSlop values, restoring 500 ms and the density-based
        // radius.
        minDuration = 500;
        slopSquared = initialSlopSquared;
    }

    /**
     * Squares the input, so a negative slop behaves like its absolute value.
     */
    public final PressAndHoldGestureHandler setSlop(float slop) {
        slopSquared = slop * slop;
        return this;
    }

    @Override
    public void $values(MotionEvent event, MotionEvent sourceEvent) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(sourceEvent, "sourceEvent");
        if (a() == 0) {
            lastEventTime = SystemClock.uptimeMillis();
            startTime = lastEventTime;

            HaptikSDK$a();
            startRawX = sourceEvent.getRawX();
            startY = sourceEvent.getRawY();

            longPressHandler = new Handler(Looper.getMainLooper());

            // A negative minDuration matches neither branch, so no timer is posted and nothing
            // activates on time.
            if (minDuration > 0) {
                Handler handler = longPressHandler;
                Intrinsics.checkNotNull(handler);
                handler.postDelayed(() -> activateDelayed(PressAndHoldGestureHandler.this), minDuration);
            } else if (minDuration == 0) {
                ah$b();
            }
        }

        // On ACTION_UP the pending callback is removed first, so a late timer cannot call ah$b()
        // after the gesture finishes.
        if (sourceEvent.getActionMasked() == 1) {
            if (longPressHandler != null) {
                longPressHandler.removeCallbacksAndMessages(null);
                longPressHandler = null;
            }

            if (a() == 4) {
                HaptikSDK$e();
            } else {
                HaptikSDK$d();
            }
        } else {
            float dx = sourceEvent.getRawX() - startRawX;
            float dy = sourceEvent.getRawY() - startY;

            // With density 2.0 (400), a move of 15,15 px gives 450 > 400 and leaves the gesture.
            if (dx * dx + dy * dy > slopSquared) {
                if (a() == 4) {
                    ah$a();
                } else {
                    HaptikSDK$d();
                }
            }

        }
    }

    /**
     * Runs on the main looper after minDuration unless an up event or
     * onRelationshipValidationResult removed it first.
     */
    private static final void activateDelayed(PressAndHoldGestureHandler this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.ah$b();
    }

    @Override
    public void onRelationshipValidationResult() {
        if (longPressHandler != null) {
            longPressHandler.removeCallbacksAndMessages(null);
            longPressHandler = null;
        }
    }

    /**
     * The timestamp is taken before the superclass handles the transition, so getDuration covers
     * this transition.
     */
    @Override
    public void values(int from, int to) {
        lastEventTime = SystemClock.uptimeMillis();
        super.values(from, to);
    }

    @Override
    public void $values(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        lastEventTime = SystemClock.uptimeMillis();
        super.$values(event);
    }
}
