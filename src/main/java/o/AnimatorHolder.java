/*
 * Holds one Animator at a time and cancels the previous one whenever a new one is set.
 */
package o;

import android.animation.Animator;

public class AnimatorHolder {
    private Animator animator;

    public void setAnimator(Animator animator) {
        cancelAnimator();
        this.animator = animator;
    }

    public void cancelAnimator() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    public void clear() {
        // Drops the reference without cancelling the animator.
        this.animator = null;
    }
}
