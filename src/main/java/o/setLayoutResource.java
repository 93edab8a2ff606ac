/*
 * Animator listener that acts only when the animation starts. It begins the TransitionDrawable's
 * transition over 600 ms and makes visible the view that g2.values returns for the stored layer.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.TransitionDrawable;

import com.fentavio.storyly.storylypresenter.storylylayer.g2;

public final class setLayoutResource extends AnimatorListenerAdapter {
    public final TransitionDrawable drawable;
    public final g2 layer;

    public setLayoutResource(TransitionDrawable transitionDrawable, g2 layer) {
        this.drawable = transitionDrawable;
        this.layer = layer;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.drawable.startTransition(600);
        // Visibility 0 is View.VISIBLE; end and cancel keep the adapter's empty callbacks, so
        // nothing hides the view again here.
        g2.values(this.layer).setVisibility(0);
    }
}
