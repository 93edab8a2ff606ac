/*
 * Chains two animations on one view: when the animation this listener is attached to ends, the
 * stored next animation starts. Repeat and start events do nothing.
 */
package o;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class ChainedAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final Animation nextAnimation;

    public ChainedAnimationListener(View view, AlphaAnimation alphaAnimation) {
        this.view = view;
        this.nextAnimation = alphaAnimation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The next animation starts only after the current one fully ends.
        this.view.startAnimation(this.nextAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
