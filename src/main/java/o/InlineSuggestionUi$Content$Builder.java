/*
 * Gives a list view a horizontal over-scroll effect through a touch listener that hands each move,
 * up or cancel event to one of three states. The idle state waits for a horizontal drag toward an
 * edge the list can no longer scroll past, then switches to the active state. The active state
 * translates the view and its children, and tracks the drag velocity. On release, or when the
 * pointer changes, it switches to the bounce state, which animates back to the edge translation
 * and then returns to idle. The states share data through the static fields of DragInfo,
 * TouchState and ViewTranslation, so every instance of the listener uses one copy of that data.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.ViewGroupKt;

import com.fentavio.storyly.storylypresenter.c;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/** Horizontal over-scroll of a list at its edges, with a bounce back when released. */
public final class InlineSuggestionUi$Content$Builder implements View.OnTouchListener {
    /**
     * Raw X of the first active move in the current gesture. It is passed to the swipe listener on
     * release and then cleared.
     */
    public Float downRawX;
    /**
     * Translation change per millisecond over the most recent active move. The bounce state reads
     * it to decide whether a fling continues first.
     */
    public float velocity;
    public SwipeListener swipeListener;
    public final c recyclerView;
    public BounceState bounceState;
    public ActiveState activeState;
    public IdleState idleState;
    public SwipeState currentState;

    public InlineSuggestionUi$Content$Builder(@androidx.annotation.NonNull c recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
        // A base distance of -2 makes doubleDistance -4. The bounce state uses both as a
        // deceleration.
        bounceState = new BounceState(-2.0f);
        // A drag in the starting direction moves the view by a third of the finger distance. A
        // drag back moves it by the full distance.
        activeState = new ActiveState(3.0f, 1.0f);
        idleState = new IdleState();
        currentState = idleState;
        // Must run after the states exist, because installing the listener lets touch events reach
        // currentState.
        attach();
    }

    public final void setSwipeListener(@Nullable SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // A null event has no action and falls through to return false.
        Integer action = ev == null ? null : Integer.valueOf(ev.getAction());
        if (action != null && action.intValue() == MotionEvent.ACTION_MOVE) {
            return currentState.onMove(ev);
        }
        // A cancel ends the gesture the same way a release does.
        if (action != null && (action.intValue() == MotionEvent.ACTION_CANCEL || action.intValue() == MotionEvent.ACTION_UP)) {
            return currentState.onUp(ev);
        }
        // Down events and all other actions are not consumed.
        return false;
    }

    public final void attach() {
        recyclerView.setOnTouchListener(this);
        // Turns off the view's built-in over-scroll effect so that only this translation effect
        // shows.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * The new state becomes current before enter runs. The enter method receives the state being
     * left, and any setState call made later from an animation callback replaces it.
     */
    public final void setState(SwipeState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        final SwipeState oldState = currentState;
        currentState = state;
        state.enter(oldState);
    }

    /** Translation and width of the list, captured when the bounce starts. */
    public static final class ViewTranslation {
        /**
         * Static fields, so they are shared by every instance and overwritten each time a bounce
         * starts.
         */
        public static int viewWidth;
        public static float startTranslation;
        public static final ViewTranslation INSTANCE = new ViewTranslation();
        public static Property<View, Float> translationX;

        static {
            Property<View, Float> property = View.TRANSLATION_X;
            Intrinsics.checkNotNullExpressionValue(property, "TRANSLATION_X");
            translationX = property;
        }
    }

    /**
     * Animates the view back to the edge translation, first letting a fling coast on if it still
     * moves away from the edge. While the animation runs it consumes all touch events, and it
     * returns to idle when the animation ends.
     */
    public final class BounceState implements SwipeState, Animator.AnimatorListener {
        public Interpolator interpolator;
        public float baseDistance;
        public float doubleDistance;

        public BounceState(float baseDistance) {
            Intrinsics.checkNotNullParameter(InlineSuggestionUi$Content$Builder.this, "this$0");
            interpolator = new DecelerateInterpolator();
            this.baseDistance = baseDistance;
            // With the negative base distance this acts as 2a in the braking distance v²/(2a).
            doubleDistance = baseDistance * 2.0f;
        }

        @Override
        public void enter(SwipeState fromState) {
            Intrinsics.checkNotNullParameter(fromState, "fromState");
            View view = recyclerView;
            Intrinsics.checkNotNullParameter(view, "view");
            // Captured here so that bounceBack can size its duration relative to the view width.
            ViewTranslation.startTranslation = view.getTranslationX();
            ViewTranslation.viewWidth = view.getWidth();
            float currentVelocity = velocity;
            Animator animator;
            // a fling that still moves away from the edge first slows down, then bounces back
            if (currentVelocity != 0.0f && !(currentVelocity < 0.0f && TouchState.swipeRight) && !(currentVelocity > 0.0f && !TouchState.swipeRight)) {
                // Example when swiping right with velocity 2 px/ms: speedLimit is -2/-2 = 1, so
                // the slowdown lasts 1 ms and travels -(2·2)/(-4) = 1 px.
                float speedLimit = -currentVelocity / baseDistance;
                // A negative duration is clamped to zero.
                float duration = speedLimit < 0.0f ? 0.0f : speedLimit;
                float translationDistance = -currentVelocity * currentVelocity / doubleDistance;
                float flickTargetTranslation = ViewTranslation.startTranslation + translationDistance;
                ObjectAnimator slowdownAnim = ObjectAnimator.ofFloat(view, ViewTranslation.translationX, flickTargetTranslation);
                slowdownAnim.setDuration((int) duration);
                slowdownAnim.setInterpolator(interpolator);
                Intrinsics.checkNotNullExpressionValue(slowdownAnim, "slowdownAnim");
                ObjectAnimator bounceBackAnim = bounceBack(flickTargetTranslation);
                AnimatorSet animatorSet = new AnimatorSet();
                animator = animatorSet;
                // The bounce back starts from the fling target, after the slowdown finishes.
                animatorSet.playSequentially(slowdownAnim, bounceBackAnim);
            } else {
                // With no velocity, or velocity toward the edge, the view bounces straight back
                // from where it is.
                animator = bounceBack(ViewTranslation.startTranslation);
            }
            // Registering this state as the listener is what lets onAnimationEnd move the list
            // back to idle.
            animator.addListener(this);
            animator.start();
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            setState(idleState);
        }

        public final ObjectAnimator bounceBack(float startTranslation) {
            c view = recyclerView;
            // Example: translation 150 on a 1000 px wide view gives a fraction of 0.15, so 120 ms,
            // raised to the 200 ms minimum. A translation of 500 gives 400 ms.
            float fraction = Math.abs(startTranslation) / ViewTranslation.viewWidth;
            // The target is the translation recorded when the drag began.
            ObjectAnimator bounceBackAnim = ObjectAnimator.ofFloat(view, ViewTranslation.translationX, TouchState.targetTranslation);
            bounceBackAnim.setDuration(Math.max((int) (fraction * 800), 200));
            bounceBackAnim.setInterpolator(interpolator);
            Intrinsics.checkNotNullExpressionValue(bounceBackAnim, "bounceBackAnim");
            return bounceBackAnim;
        }

        @Override
        public boolean onUp(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            return true;
        }

        @Override
        public boolean onMove(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            return true;
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }

        @Override
        public void onAnimationStart(Animator animator) {

        }
    }

    /**
     * Waits for a horizontal drag that pushes past a scroll edge, and forwards all other events
     * unconsumed.
     */
    public final class IdleState implements SwipeState {

        public IdleState() {
            Intrinsics.checkNotNullParameter(InlineSuggestionUi$Content$Builder.this, "this$0");
        }

        @Override
        public boolean onMove(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            View view = recyclerView;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(event, "event");
            int horizontal = 0;
            // Needs at least one historical sample. It compares the first pointer's current
            // position with its oldest position in this batch.
            if (event.getHistorySize() != 0) {
                float currentY = event.getY(0);
                float historicalY = event.getHistoricalY(0, 0);
                float distX = event.getX(0) - event.getHistoricalX(0, 0);
                // The move counts as horizontal when |dx| ≥ |dy|, so ties count too. A move with
                // no change at all counts as a leftward drag.
                if (!(Math.abs(distX) < Math.abs(currentY - historicalY))) {
                    // The translation before this move is what later becomes the edge translation.
                    DragInfo.startTranslation = view.getTranslationX();
                    DragInfo.dragDistance = distX;
                    DragInfo.isRight = distX > 0.0f;
                    horizontal = 1;
                }
            }
            if (horizontal == 0) {
                return false;
            }
            // over-scroll only starts when the list cannot scroll further in the drag direction
            if (!recyclerView.canScrollHorizontally(-1) && DragInfo.isRight
                    || !recyclerView.canScrollHorizontally(1) && !DragInfo.isRight) {
                // The pointer is recorded so that the active state can abort if a different
                // pointer takes over.
                TouchState.pointerId = event.getPointerId(0);
                TouchState.targetTranslation = DragInfo.startTranslation;
                TouchState.swipeRight = DragInfo.isRight;
                setState(activeState);
                // The same event is replayed so that the first movement is applied at once.
                return activeState.onMove(event);
            }
            return false;
        }

        @Override
        public void enter(SwipeState fromState) {
            Intrinsics.checkNotNullParameter(fromState, "fromState");
        }

        @Override
        public boolean onUp(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            return false;
        }
    }

    /** Last horizontal move: translation before it, its distance and direction. */
    public static final class DragInfo {
        /**
         * Written by every horizontal move in both the idle and active states. It only holds
         * meaning right after such a move.
         */
        public static boolean isRight;
        public static float dragDistance;
        public static float startTranslation;
    }

    /** The gesture being tracked: its pointer, the edge translation and the starting direction. */
    public static final class TouchState {
        /**
         * The translation the view had when over-scroll began. Dragging back past it ends the
         * drag, and the bounce animates to it.
         */
        public static float targetTranslation;
        public static int pointerId;
        public static boolean swipeRight;
    }

    public interface SwipeListener {
        /**
         * Called when an active drag ends, with the raw X of the drag's first move and the
         * releasing event.
         */
        void onSwipeEnd(float startRawX, MotionEvent event);
    }

    /**
     * The drag distance is divided by directRatio while dragging in the starting direction
     * and by oppositeRatio otherwise.
     */
    public final class ActiveState implements SwipeState {
        /**
         * Example: a 30 px drag moves the view 10 px in the starting direction, or 30 px when
         * dragging back.
         */
        public final float directRatio;
        public final float oppositeRatio;

        public ActiveState(float directRatio, float oppositeRatio) {
            Intrinsics.checkNotNullParameter(InlineSuggestionUi$Content$Builder.this, "this$0");
            this.directRatio = directRatio;
            this.oppositeRatio = oppositeRatio;
        }

        @Override
        public boolean onUp(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // No listener call happens unless at least one active move recorded a start position.
            Number number = downRawX;
            if (number != null) {
                float floatValue = number.floatValue();
                SwipeListener swipeListener2 = swipeListener;
                if (swipeListener2 != null) {
                    swipeListener2.onSwipeEnd(floatValue, event);
                }
            }
            setState(bounceState);
            // Cleared so the next gesture records its own start position.
            downRawX = null;
            return false;
        }

        @Override
        public boolean onMove(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // When another pointer becomes the first pointer, the drag is given up and the view
            // bounces back.
            if (TouchState.pointerId != event.getPointerId(0)) {
                setState(bounceState);
                return true;
            }
            final View view = recyclerView;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(event, "event");
            int i = 0;
            if (!(event.getHistorySize() == 0)) {
                float y = event.getY(0);
                float historicalY = event.getHistoricalY(0, 0);
                float x = event.getX(0) - event.getHistoricalX(0, 0);
                if (!(Math.abs(x) < Math.abs(y - historicalY))) {
                    DragInfo.startTranslation = view.getTranslationX();
                    DragInfo.dragDistance = x;
                    DragInfo.isRight = x > 0.0f;
                    i = 1;
                }
            }
            // A move with no history, or one that is mostly vertical, is consumed without changing
            // the translation.
            if (!(i != 0)) {
                return true;
            }
            float f = DragInfo.dragDistance / (DragInfo.isRight == TouchState.swipeRight ? directRatio : oppositeRatio);
            final float f2 = DragInfo.startTranslation + f;
            if (downRawX == null) {
                downRawX = event.getRawX();
            }
            boolean swipeRight = TouchState.swipeRight;
            // Example when swiping right with edge translation 0: a leftward move that would give
            // -5 crosses the edge, so the view is pinned at 0.
            if ((swipeRight && !DragInfo.isRight && f2 <= TouchState.targetTranslation) || (!swipeRight && DragInfo.isRight && f2 >= TouchState.targetTranslation)) {
                // dragged back to the edge: stop there and give the gesture back to the list
                final float f3 = TouchState.targetTranslation;
                view.setTranslationX(f3);
                Iterator<View> iterator = ViewGroupKt.getChildren(recyclerView).iterator();
                while (iterator.hasNext()) {
                    View next = iterator.next();
                    // Each child gets its left edge, shifted by the translation, as a fraction of
                    // the content width. Example: translation 0, child left 250 and content width
                    // 1000 give 0.25.
                    ChildOffsetEffect.apply(next, (f3 + ((float) next.getLeft())) / ((float) (recyclerView.getMeasuredWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()) * 1.0f));
                }
                // Shifts the event horizontally by f3 - x, so that its X coordinate equals the
                // edge translation.
                event.offsetLocation(f3 - event.getX(0), 0.0f);
                setState(idleState);
                return true;
            }
            if (view.getParent() != null) {
                // Keeps ancestors from taking over the gesture while the view is translated.
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Time since the oldest historical sample. A zero gap leaves velocity unchanged
            // instead of dividing by zero. Example: 10 px over 16 ms gives 0.625 px/ms.
            long eventTime = event.getEventTime() - event.getHistoricalEventTime(0);
            if (eventTime > 0) {
                velocity = f / ((float) eventTime);
            }
            view.setTranslationX(f2);
            Iterator<View> iterator2 = ViewGroupKt.getChildren(recyclerView).iterator();
            while (iterator2.hasNext()) {
                View next2 = iterator2.next();
                ChildOffsetEffect.apply(next2, (f2 + ((float) next2.getLeft())) / ((float) (recyclerView.getMeasuredWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()) * 1.0f));
            }
            return true;
        }

        @Override
        public void enter(SwipeState fromState) {
            // Nothing to set up here, because the idle state fills TouchState before switching to
            // this state.
            Intrinsics.checkNotNullParameter(fromState, "fromState");
        }
    }

    /**
     * The enter method receives the state being left. The onUp and onMove methods return whether
     * the event was consumed.
     */
    public interface SwipeState {
        void enter(SwipeState fromState);

        boolean onUp(MotionEvent event);

        boolean onMove(MotionEvent event);
    }
}
