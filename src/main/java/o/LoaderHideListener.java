/*
 * Animator listener that hides a web view's loader view once an animation finishes; it holds the
 * web view whose loader it hides.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class LoaderHideListener extends AnimatorListenerAdapter {
    public final ai.haptik.android.wrapper.sdk.HaptikWebView view;

    public LoaderHideListener(ai.haptik.android.wrapper.sdk.HaptikWebView haptikWebView) {
        this.view = haptikWebView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        View loader = this.view.loader;
        // The loader field is late-initialized, so ending the animation before it is set throws
        // instead of silently doing nothing.
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loader");
            throw null;
        }
        // 8 is View.GONE, so the loader also stops taking layout space.
        loader.setVisibility(8);
    }
}
