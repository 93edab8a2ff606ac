/*
 * Listens for window inset changes on an activity's decor view and reports keyboard (IME) show and
 * hide transitions to a callback, with a timestamp in microseconds. The listener takes the time on
 * the thread that delivers the insets. It then posts the visibility check as an IO task keyed
 * "KeyboardListener". Because imeVisible is read and written only inside that posted check,
 * callbacks fire from that task rather than from the listener.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * Detects when the keyboard (IME) becomes visible or hidden.
 */
public final class KeyboardVisibilityDetector {

    public interface KeyboardCallback {
        void onKeyboardVisibilityChanged(boolean visible, long timeStampMicros);
    }

    private final WeakReference<Activity> activityRef;
    private final KeyboardCallback callback;
    /**
     * Starts false, so a first inset pass with the keyboard hidden reports nothing; only changes
     * from the last known state are reported.
     */
    private boolean imeVisible = false;

    private final View.OnApplyWindowInsetsListener insetsListener =
            (v, insets) -> {
                // Dividing nanoTime by 1000 gives microseconds, so 2,500,000 ns becomes 2500; it
                // is taken before posting so that queue delay does not shift the reported time.
                long visibilityTimeStamp = System.nanoTime() / 1000;
                PoolProvider.postOrderedIOTask("KeyboardListener", () -> checkImeVisibility(insets, visibilityTimeStamp));
                // Hands the insets back to the view's default handling so the window still lays
                // out as usual.
                return v.onApplyWindowInsets(insets);
            };

    public KeyboardVisibilityDetector(@NotNull Activity activity, @NotNull KeyboardCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
        attachListener();
    }

    private void attachListener() {
        Activity activity = activityRef.get();
        if (activity == null) return;

        Window window = activity.getWindow();
        if (window == null) return;

        View decorView = window.getDecorView();
        if (decorView == null) return;

        // A view holds a single insets listener, so this replaces any listener already set on the
        // decor view.
        decorView.setOnApplyWindowInsetsListener(insetsListener);
    }

    /**
     * Removes the window insets listener from the activity.
     */
    public void detach() {
        Activity activity = activityRef.get();
        if (activity == null) return;

        Window window = activity.getWindow();
        if (window == null) return;

        View decorView = window.getDecorView();
        if (decorView == null) return;

        // Clears the slot whatever listener currently occupies it.
        decorView.setOnApplyWindowInsetsListener(null);
    }

    private void checkImeVisibility(@NotNull WindowInsets insets, long timeStamp) {
        boolean imeNowVisible = insets.isVisible(WindowInsets.Type.ime());
        if (imeNowVisible != imeVisible) {
            imeVisible = !imeVisible;
            notifyCallback(imeVisible, timeStamp);
        }
    }

    private void notifyCallback(boolean visible, long timeStamp) {
        callback.onKeyboardVisibilityChanged(visible, timeStamp);
    }
}
