/*
 * Animator listener that reacts only when an animation starts: it clears the layer view's ak flag
 * and disables two views obtained from the layer view. The end, cancel and repeat callbacks do
 * nothing, so nothing here enables those views again.
 */
package o;

import android.animation.Animator;

import com.fentavio.storyly.storylypresenter.storylylayer.x1;

public final class LayerAnimationListener implements Animator.AnimatorListener {
    public final x1 layerView;

    public LayerAnimationListener(x1 layerView) {
        this.layerView = layerView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.layerView.ak = false;
        x1.values(this.layerView).setEnabled(false);
        x1.InstrumentAction(this.layerView).setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
