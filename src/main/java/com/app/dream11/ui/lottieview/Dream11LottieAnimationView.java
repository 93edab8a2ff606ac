/*
 * Adds nothing to LottieAnimationView: its three constructors pass straight through, covering
 * creation in code, inflation from a layout, and inflation with a default style attribute. Any
 * Lottie attribute in the layout therefore works as it does on the parent.
 */
package com.app.dream11.ui.lottieview;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The app's Lottie animation view (the onboarding layout's animationView), a plain
 * LottieAnimationView as far as any file uses it.
 */
public class Dream11LottieAnimationView extends LottieAnimationView {
    public Dream11LottieAnimationView(Context context) {
        super(context);
    }

    public Dream11LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Dream11LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
