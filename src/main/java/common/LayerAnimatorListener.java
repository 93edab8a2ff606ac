/*
 * Animator listener that, on cancel, removes all listeners from the layer view's AnimatorSet, sets
 * the view's ak flag and re-enables the two objects returned by x1's static InstrumentAction and
 * values; start, repeat and end do nothing.
 */
package common;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.fentavio.storyly.storylypresenter.storylylayer.x1;

public final class LayerAnimatorListener implements Animator.AnimatorListener {

    public final x1 layerView;

    public LayerAnimatorListener(x1 layerView) {
        this.layerView = layerView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // The set may be null, in which case listener removal is skipped.
        AnimatorSet animatorSet = layerView.onXdkEvent;
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
        }
        x1 layerView = this.layerView;
        layerView.ak = true;
        x1.InstrumentAction(layerView).setEnabled(true);
        x1.values(this.layerView).setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
