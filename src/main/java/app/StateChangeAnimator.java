/*
 * Runs one animator, chosen by matching a state set against the registered entries in insertion
 * order; the first match wins. When the match changes, the running animator is cancelled and the
 * new entry's animator is started. A shared listener clears the running reference when its
 * animator ends. endAnimation jumps the current animator to its end state.
 */
package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class StateChangeAnimator {
    private final ArrayList<StateInfo> states = new ArrayList<>();
    private StateInfo activeState = null;
    ValueAnimator animator = null;
    private final Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            StateChangeAnimator owner = StateChangeAnimator.this;
            // Clears the reference only if the ending animator is still the current one. A
            // replaced or cancelled animator also reports its end, and must not clear a newer one.
            if (owner.animator == animator) {
                owner.animator = null;
            }
        }
    };

    public void addAnimation(int[] iArr, ValueAnimator valueAnimator) {
        StateInfo stateInfo = new StateInfo(iArr, valueAnimator);
        valueAnimator.addListener(this.listener);
        this.states.add(stateInfo);
    }

    public void setState(int[] iArr) {
        StateInfo stateInfo;
        int size = this.states.size();
        int i = 0;
        while (true) {
            stateInfo = null;
            if (i >= size) {
                break;
            }
            stateInfo = this.states.get(i);
            // Order of addAnimation calls matters: an earlier, broader state set shadows later,
            // more specific ones.
            if (android.util.StateSet.stateSetMatches(stateInfo.stateSet, iArr)) {
                break;
            }
            i++;
        }
        StateInfo stateInfo2 = this.activeState;
        // The same entry as before, including no match both times, leaves any running animation
        // untouched.
        if (stateInfo == stateInfo2) {
            return;
        }
        if (stateInfo2 != null) {
            cancelAnimation();
        }
        this.activeState = stateInfo;
        if (stateInfo != null) {
            startAnimation(stateInfo);
        }
    }

    private void startAnimation(StateInfo stateInfo) {
        ValueAnimator valueAnimator = stateInfo.animator;
        this.animator = valueAnimator;
        valueAnimator.start();
    }

    private void cancelAnimation() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.animator = null;
        }
    }

    public void endAnimation() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.end();
            this.animator = null;
        }
    }

    static class StateInfo {
        final ValueAnimator animator;
        final int[] stateSet;

        StateInfo(int[] iArr, ValueAnimator valueAnimator) {
            this.stateSet = iArr;
            this.animator = valueAnimator;
        }
    }
}
