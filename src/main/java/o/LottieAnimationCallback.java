/*
 * Adapts an event callback to an animation view: every event, whatever its payload, calls the view
 * class's static callback with the view stored at construction.
 */
package o;

import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;

public final class LottieAnimationCallback
implements EventCallback {
    public final Dream11LottieAnimationView $animationView;

    public LottieAnimationCallback(Dream11LottieAnimationView view) {
        this.$animationView = view;
    }

    @Override
    public final void onEvent(Object object) {
        Dream11LottieAnimationView.onCallback(this.$animationView);
    }
}
