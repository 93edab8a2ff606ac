/*
 * Starts the given animator set on each back press; passing true to the superclass makes the
 * callback enabled from construction, so it intercepts back presses at once.
 */
package app;

import android.animation.AnimatorSet;

import androidx.activity.OnBackPressedCallback;

public final class BackPressAnimationCallback extends OnBackPressedCallback {
    final AnimatorSet animatorSet;

    public BackPressAnimationCallback(AnimatorSet animatorSet) {
        super(true);
        this.animatorSet = animatorSet;
    }

    @Override
    public final void handleOnBackPressed() {
        animatorSet.start();
    }
}
