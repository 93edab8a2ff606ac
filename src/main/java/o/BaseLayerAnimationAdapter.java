/*
 * Animator listener for a layer view. When the animation starts it calls InstrumentAction on the
 * layer, and when it ends it removes the layer from the presenter's layersView, so the view stays
 * attached until its animation finishes.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentavio.storyly.storylypresenter.storylylayer.r1;
import kotlin.jvm.internal.Intrinsics;

public final class BaseLayerAnimationAdapter extends AnimatorListenerAdapter {
    public final r1 layer;
    public final LayerPresenter spinner;

    public BaseLayerAnimationAdapter(r1 layer, LayerPresenter spinner) {
        this.layer = layer;
        this.spinner = spinner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.spinner.layersView.removeView(this.layer);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.layer.InstrumentAction();
    }
}
