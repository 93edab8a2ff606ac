package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class setLightColor {
    /**
     * Defines the animation for revealing a {@link setSound}.
     *
     * @param revealView The {@link setSound}.
     * @param revealX X position of the center of the reveal.
     * @param revealY Y position of the center of the reveal.
     * @param revealRadius Radius of the reveal.
     * @return The animator object that will reveal the view.
     */
    public static Animator createRevealAnimator(final setSound revealView, float revealX, float revealY, float revealRadius) {
        // The property animator moves the view toward the target RevealInfo, while the circular
        // reveal below clips the View itself; both share the same center and end radius.
        ObjectAnimator animator = ObjectAnimator.ofObject(revealView, setSound.Instrument.InstrumentAction,
                setSound.valueOf.valueOf, new setSound.InstrumentAction(revealX, revealY, revealRadius));
        setSound.InstrumentAction revealInfo =
                revealView.InstrumentAction();
        // The circular reveal starts at the radius of the view's current RevealInfo, so a view
        // without one cannot be animated.
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        // Center coordinates are truncated to int here; revealView must also be a View or the cast
        // throws.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                (View) revealView,
                (int) revealX,
                (int) revealY,
                revealInfo.Instrument,
                revealRadius);
        // Make the reveal animator play simultaneously with the circular reveal.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, circularReveal);
        return set;
    }

    /**
     * Creates an {@link Animator.AnimatorListener} that changes the {@link setSound} RevealInfo.
     *
     * @param revealView The {@link setSound} used by the listener.
     * @return The listener used for hiding/revealing the view.
     */
    public static Animator.AnimatorListener createRevealListener(final setSound revealView) {

        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                revealView.valueOf();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                revealView.Instrument();
            }
        };

    }

}
