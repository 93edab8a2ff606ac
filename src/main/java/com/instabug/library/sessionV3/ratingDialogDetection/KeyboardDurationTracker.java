/*
 * Adds up the time between keyboard shown and hidden callbacks into one running total. It passes
 * itself as the callback and keeps at most one live detector, created through the provider. reset
 * detaches that detector and clears all state.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Tracks how long the keyboard is visible during its entire lifecycle on a particular screen,
 * regardless of how many times the keyboard is opened or closed.
 *
 * Keyboard detection is explicitly initialized via [attachToActivity] and can be reset
 * via [KeyboardDurationDetector#reset]
 *
 */
public final class KeyboardDurationTracker implements KeyboardDurationDetector, KeyboardVisibilityDetector.KeyboardCallback {

    private final KeyboardEventListenerProvider listenerProvider;

    private long totalDuration = 0L;
    /**
     * Weak, so the tracker does not keep the detector alive; once the detector is collected, the
     * next attachToActivity builds a new one.
     */
    private WeakReference<KeyboardVisibilityDetector> keyboardRef;
    private Long startTime = null;

    public KeyboardDurationTracker(@NonNull KeyboardEventListenerProvider keyboardEventListenerProvider) {
        this.listenerProvider = keyboardEventListenerProvider;
    }

    @Override
    public void attachToActivity(@NonNull Activity activity) {
        if (keyboardRef == null || keyboardRef.get() == null) {
            keyboardRef = new WeakReference<>(listenerProvider.createKeyboardDetector(activity, this));
        }
    }

    @Nullable
    @Override
    public Long getDuration() {
        // A zero total, for example when the keyboard was shown but never hidden, is reported as
        // null rather than 0.
        return totalDuration > 0 ? totalDuration : null;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible, long timestamp) {
        if (visible) {
            // A second show before any hide overwrites the start, so only the latest show counts
            // toward the interval.
            startTime = timestamp;
        } else {
            endKeyboardInterval(timestamp);
        }
    }

    @Override
    public void reset() {
        KeyboardVisibilityDetector detector = keyboardRef != null ? keyboardRef.get() : null;
        if (detector != null) {
            detector.detach();
        }

        keyboardRef = null;
        startTime = null;
        totalDuration = 0L;
    }

    private void endKeyboardInterval(long endTime) {
        // Example: show at 1000 and hide at 4500 add 3500; a hide with no recorded start, or with
        // a start of 0 or less, adds nothing.
        Long localStart = (startTime != null && startTime > 0) ? startTime : null;
        if (localStart != null) {
            totalDuration += endTime - localStart;
            startTime = null;
        }
    }
}
