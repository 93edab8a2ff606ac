/*
 * Tracks a pinch gesture. A ScaleDetector, created when a() returns 0, feeds the anonymous
 * listener, which multiplies the running scale by each step's factor and derives velocity from the
 * change per time delta. The listener calls ah$b() once the span has moved a touch slop from where
 * scaling began. $values(MotionEvent, MotionEvent) forwards each source event to the detector,
 * stores the focus point, then may call HaptikSDK$e or HaptikSDK$d. onTransact puts scale back to
 * 1 and velocity to 0, and $values() also drops the detector and clears the focus.
 */
package app;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.swmansion.gesturehandler.core.GestureHandler;

public final class ScaleGestureHandler extends GestureHandler<ScaleGestureHandler> {
    private double scale;
    private double velocity;

    private final ScaleDetector.ScaleListener scaleListener = new ScaleDetector.ScaleListener() {
        {
            // Runs when the listener is created along with the handler, passing false to ah$b
            // before any event arrives.
            ScaleGestureHandler.this.ah$b(false);
        }

        @Override
        public boolean onScale(ScaleDetector detector) {
            double previousScale = ScaleGestureHandler.this.getScale();
            ScaleGestureHandler handler = ScaleGestureHandler.this;
            // Scale is cumulative: factors 1.1 then 1.2 take 1.0 to 1.32.
            setScale(handler, handler.getScale() * detector.getScaleFactor());
            long timeDelta = detector.getTimeDelta();
            if (timeDelta > 0L) {
                ScaleGestureHandler velocityHandler = ScaleGestureHandler.this;
                // Velocity is scale change per time delta, e.g. 0.1 over 20 gives 0.005; a zero
                // delta keeps the old velocity and avoids dividing by zero.
                setVelocity(velocityHandler, (velocityHandler.getScale() - previousScale) / timeDelta);
            }
            // Activate once the span has moved past the touch slop while the gesture has begun.
            if (Math.abs(getStartingSpan(ScaleGestureHandler.this) - detector.getCurrentSpan())
                    >= getTouchSlop(ScaleGestureHandler.this) && ScaleGestureHandler.this.a() == 2) {
                ScaleGestureHandler.this.ah$b();
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleDetector detector) {
            setStartingSpan(ScaleGestureHandler.this, detector.getCurrentSpan());
            return true;
        }

        @Override
        public void onScaleEnd(ScaleDetector detector) {
        }
    };
    private ScaleDetector scaleDetector;
    private float currentX = Float.NaN;
    private float currentY = Float.NaN;
    private float startingSpan;
    private float touchSlop;

    public static final float getTouchSlop(ScaleGestureHandler handler) {
        return handler.touchSlop;
    }

    public static final void setScale(ScaleGestureHandler handler, double scale) {
        handler.scale = scale;
    }

    public static final void setVelocity(ScaleGestureHandler handler, double velocity) {
        handler.velocity = velocity;
    }

    public static final float getStartingSpan(ScaleGestureHandler handler) {
        return handler.startingSpan;
    }

    public static final void setStartingSpan(ScaleGestureHandler handler, float span) {
        handler.startingSpan = span;
    }

    public final double getScale() {
        return this.scale;
    }

    public final double getVelocity() {
        return this.velocity;
    }

    public final float getCurrentX() {
        return this.currentX;
    }

    public final float getCurrentY() {
        return this.currentY;
    }

    @Override
    public void $values(MotionEvent event, MotionEvent sourceEvent) {
        // Setup happens only when a() returns 0: scale and velocity are reset, a fresh detector is
        // made, the device's scaled touch slop is read, and the first touch becomes the focus.
        if (a() == 0) {
            View source = onActivityResized();
            Context context = source.getContext();

            onTransact();
            this.scaleDetector = new ScaleDetector(context, this.scaleListener);
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            this.currentX = event.getX();
            this.currentY = event.getY();
            HaptikSDK$a();
        }
        ScaleDetector detector = this.scaleDetector;
        if (detector != null) {
            detector.onTouchEvent(sourceEvent);
        }
        ScaleDetector focusDetector = this.scaleDetector;
        if (focusDetector != null) {
            // The detector's focus passes through valueOf(PointF) before being stored as the
            // current position.
            PointF point = valueOf(new PointF(focusDetector.getFocusX(), focusDetector.getFocusY()));
            this.currentX = point.x;
            this.currentY = point.y;
        }
        int pointerCount = sourceEvent.getPointerCount();
        // On ACTION_POINTER_UP the lifting pointer is still included in the count, so it is
        // subtracted.
        if (sourceEvent.getActionMasked() == 6) {
            pointerCount--;
        }
        if (a() == 4 && pointerCount < 2) {
            HaptikSDK$e();
        } else if (sourceEvent.getActionMasked() == 1) {
            HaptikSDK$d();
        }
    }

    @Override
    public void valueOf(boolean z) {
        // Scale and velocity are reset unless a() returns 4, in which case they are kept.
        if (a() != 4) {
            onTransact();
        }

        super.valueOf(z);
    }

    @Override
    public void $values() {
        this.scaleDetector = null;
        this.currentX = Float.NaN;
        this.currentY = Float.NaN;
        onTransact();
    }

    @Override
    public void onTransact() {
        this.velocity = 0.0;
        this.scale = 1.0;
    }
}
