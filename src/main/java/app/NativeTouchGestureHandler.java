/*
 * Routes MotionEvents straight to the attached view and drives the handler's transitions (ah$b(),
 * HaptikSDK$a(), ah$a(), HaptikSDK$e()) from the event type, the value of a(), interception by a
 * ViewGroup and a pluggable TouchDelegate. asBinder picks the delegate from the attached view and
 * $values() puts back the no-op one, so the delegate is only specific while a view is bound. The
 * exclusive and enabled flags, both cleared by values(), steer which branch $values(event,
 * sourceEvent) takes. They also decide the ah$b(GestureHandler) and ah$a(GestureHandler) answers
 * given to other handlers.
 */
package app;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.facebook.react.views.textinput.ReactEditText;
import com.swmansion.gesturehandler.core.GestureHandler;
import kotlin.jvm.internal.Intrinsics;

public final class NativeTouchGestureHandler extends GestureHandler<NativeTouchGestureHandler> {
    public static final TouchHelper touchHelper = new TouchHelper();
    /**
     * Passes every call to TouchDelegate.Default: not forwarding, not always active, never blocks
     * another handler, shouldBegin true, and touch callbacks that only null-check.
     */
    private static final TouchDelegate NO_OP_DELEGATE = new TouchDelegate() {
        @Override
        public boolean isForwarding() {
            return TouchDelegate.Default.isForwarding();
        }

        @Override
        public void onTouchUp(MotionEvent event) {
            TouchDelegate.Default.onTouchUp(event);
        }

        @Override
        public boolean isBlockedBy(GestureHandler<?> handler) {
            return TouchDelegate.Default.isBlockedBy(handler);
        }

        @Override
        public boolean isAlwaysActive() {
            return TouchDelegate.Default.isAlwaysActive();
        }

        @Override
        public void onTouchDown(MotionEvent event) {
            TouchDelegate.Default.onTouchDown(event);
        }

        @Override
        public boolean shouldBegin() {
            return TouchDelegate.Default.shouldBegin();
        }
    };
    /**
     * Starts as the no-op delegate so event handling can call it before asBinder has run, and is
     * never null afterwards.
     */
    private TouchDelegate touchDelegate = NO_OP_DELEGATE;
    private boolean exclusive;
    private boolean enabled;

    public NativeTouchGestureHandler() {
        ah$b(true);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * After the superclass reset, both flags go back to false, so a reused handler is neither
     * exclusive nor enabled until the setters run again.
     */
    @Override
    public void values() {
        super.values();

        this.exclusive = false;
        this.enabled = false;
    }

    public final NativeTouchGestureHandler setExclusive(boolean exclusive) {
        this.exclusive = exclusive;

        return this;
    }

    public final NativeTouchGestureHandler setEnabled(boolean enabled) {
        this.enabled = enabled;

        return this;
    }

    /**
     * Returns true if the superclass or the delegate says so. A NativeTouchGestureHandler peer
     * that is enabled with a() == 4 gets false. Otherwise true is returned only when this handler
     * has a() == 4, is not enabled, the peer's a() is not 4, and either the delegate is not always
     * active or the peer's ICustomTabsCallback() is above 0. Example: no-op delegate, this a() ==
     * 4, not enabled, peer a() == 2 gives true.
     */
    @Override
    public boolean ah$b(GestureHandler<?> handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        if (super.ah$b(handler) || touchDelegate.isBlockedBy(handler)) {
            return true;
        }

        if (handler instanceof NativeTouchGestureHandler && handler.a() == 4 && ((NativeTouchGestureHandler) handler).enabled) {
            return false;
        }

        // Holds !enabled; both following checks can only pass for a handler whose enabled flag is
        // false.
        boolean currentStageOfThisIsEnd = !this.enabled;
        boolean otherStageIsEnd = handler.a() == 4;
        if (a() == 4 && otherStageIsEnd && currentStageOfThisIsEnd) {
            return false;
        }

        if (a() == 4 && currentStageOfThisIsEnd && (!touchDelegate.isAlwaysActive() || handler.ICustomTabsCallback() > 0)) {
            return true;
        }

        return false;
    }

    /**
     * Depends only on this handler's enabled flag; the argument is null-checked and otherwise
     * ignored.
     */
    @Override
    public boolean ah$a(GestureHandler<?> handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        return !enabled;
    }

    /**
     * The TouchDelegate check comes first, so a ReactEditText that itself implements TouchDelegate
     * is used directly. Any other view leaves the current delegate in place.
     */
    @Override
    public void asBinder() {
        View view = onActivityResized();
        if (view instanceof TouchDelegate) {
            touchDelegate = (TouchDelegate) view;
        } else if (view instanceof ReactEditText) {
            touchDelegate = new ReactEditTextDelegate(this, (ReactEditText) view);
        }
    }

    /**
     * Action 1 is ACTION_UP: the view gets the event, ah$b() runs if a() is 0 or 2 and the view
     * reports pressed, then HaptikSDK$e() and the delegate's onTouchUp. Other events while a() is
     * 0 or 2 go through a priority chain: exclusive, then ViewGroup interception, then a
     * forwarding delegate, then begin or ah$a(). With a() == 4 events only reach the view.
     */
    @Override
    public void $values(MotionEvent event, MotionEvent sourceEvent) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(sourceEvent, "sourceEvent");
        View view = onActivityResized();
        // A handler without a bound view throws here rather than later on the first view call.
        Intrinsics.checkNotNull(view);
        if (event.getActionMasked() == 1) {
            view.onTouchEvent(event);
            if ((a() == 0 || a() == 2) && view.isPressed()) {
                ah$b();
            }

            HaptikSDK$e();
            touchDelegate.onTouchUp(event);
            return;
        }

        if (a() == 0 || a() == 2) {
            // In exclusive mode the interception result is ignored; onInterceptTouchEvent is still
            // invoked, then the view always gets the event and ah$b() runs.
            if (this.exclusive) {
                TouchHelper.intercepts(view, event);
                view.onTouchEvent(event);
                ah$b();
            } else if (TouchHelper.intercepts(view, event)) {
                view.onTouchEvent(event);
                ah$b();
            } else if (touchDelegate.isForwarding()) {
                touchDelegate.onTouchDown(event);
            } else if (a() != 2) {
                if (touchDelegate.shouldBegin()) {
                    HaptikSDK$a();
                } else {
                    ah$a();
                }
            }
            return;
        }

        if (a() == 4) {
            view.onTouchEvent(event);
        }
    }

    /**
     * Builds a synthetic event with action 3 (ACTION_CANCEL) at the current uptime and coordinates
     * 0,0, and delivers it to the view so it can drop any pressed state.
     */
    @Override
    public void valueOf() {
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
        cancel.setAction(3);

        View view = onActivityResized();
        Intrinsics.checkNotNull(view);
        view.onTouchEvent(cancel);
    }

    @Override
    public void $values() {
        touchDelegate = NO_OP_DELEGATE;
    }

    /**
     * intercepts is true only for a ViewGroup whose onInterceptTouchEvent returns true; a plain
     * View always yields false.
     */
    public static final class TouchHelper {
        private TouchHelper() {
        }

        private static boolean checkIntercept(View view, MotionEvent event) {
            return view instanceof ViewGroup && ((ViewGroup) view).onInterceptTouchEvent(event);
        }

        public static boolean intercepts(View child, MotionEvent event) {
            return checkIntercept(child, event);
        }
    }

    /**
     * Always forwarding and always active, so every non-up event reaching the delegate branch
     * calls onTouchDown. That calls ah$b() on the owning handler, passes the event to the edit
     * text and records its position. Any peer with ICustomTabsCallback() above 0 that is not a
     * NativeTouchGestureHandler blocks this handler.
     */
    static final class ReactEditTextDelegate implements TouchDelegate {
        private final NativeTouchGestureHandler handler;
        private final ReactEditText editText;
        private float startX;
        private float startY;

        /**
         * Squared so onTouchUp can compare squared distances without a square root; a slop of 8 px
         * is stored as 64.
         */
        private int touchSlopSquared;

        public ReactEditTextDelegate(NativeTouchGestureHandler handler, ReactEditText editText) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(editText, "editText");
            this.handler = handler;
            this.editText = editText;

            ViewConfiguration vc = ViewConfiguration.get(editText.getContext());
            int touchSlop = vc.getScaledTouchSlop();
            this.touchSlopSquared = touchSlop * touchSlop;
        }

        @Override
        public boolean isAlwaysActive() {
            return true;
        }

        @Override
        public boolean isForwarding() {
            return true;
        }

        @Override
        public boolean shouldBegin() {
            return TouchDelegate.Default.shouldBegin();
        }

        @Override
        public boolean isBlockedBy(GestureHandler<?> handler) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            return handler.ICustomTabsCallback() > 0 && !(handler instanceof NativeTouchGestureHandler);
        }

        @Override
        public void onTouchDown(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            this.handler.ah$b();
            this.editText.onTouchEvent(event);
            this.startX = event.getX();
            this.startY = event.getY();
        }

        @Override
        public void onTouchUp(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            float dx = event.getX() - this.startX;
            float dy = event.getY() - this.startY;

            // Example with slop 8 (64): start (10,10), up at (14,13) gives 16+9=25 < 64, so
            // HaptikSDK$e() runs; an up at (20,10) gives 100 and is skipped. The start point is
            // whatever the latest onTouchDown recorded.
            if (dx * dx + dy * dy < touchSlopSquared) {
                this.editText.HaptikSDK$e();
            }
        }
    }


    /**
     * Hooks an attached view can implement to change routing and blocking; Default holds the
     * baseline answers the no-op delegate returns.
     */
    public interface TouchDelegate {
        boolean isAlwaysActive();

        boolean isForwarding();

        boolean shouldBegin();

        boolean isBlockedBy(GestureHandler<?> handler);

        void onTouchDown(MotionEvent motionEvent);

        void onTouchUp(MotionEvent motionEvent);

        public final class Default {
            public static boolean isAlwaysActive() {
                return false;
            }

            public static boolean isForwarding() {
                return false;
            }

            public static boolean shouldBegin() {
                return true;
            }

            public static boolean isBlockedBy(GestureHandler<?> gestureHandler) {
                Intrinsics.checkNotNullParameter(gestureHandler, "handler");
                return false;
            }

            public static void onTouchDown(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
            }

            public static void onTouchUp(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
            }
        }
    }
}
