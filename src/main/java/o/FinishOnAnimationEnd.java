/*
 * Listens for an animation to end and then finishes the activity hosting the given fragment.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.tv.ads.controls.WhyThisAdFragment;

public final class FinishOnAnimationEnd extends AnimatorListenerAdapter {
    final WhyThisAdFragment fragment;

    public FinishOnAnimationEnd(WhyThisAdFragment whyThisAdFragment) {
        this.fragment = whyThisAdFragment;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the animation ends.
        this.fragment.requireActivity().finish();
    }
}
