/*
 * Creates a KeyboardVisibilityDetector for an activity; the detector attaches its insets listener
 * in its constructor, so each call hooks the activity's decor view right away.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

/**
 * Factory responsible for creating [KeyboardVisibilityDetector] instances.
 *
 */
public final class KeyboardDetectorFactory implements KeyboardEventListenerProvider {

    @NotNull
    @Override
    public KeyboardVisibilityDetector createKeyboardDetector(@NotNull Activity activity,
                                                             @NotNull KeyboardVisibilityDetector.KeyboardCallback keyboardCallback) {
        return new KeyboardVisibilityDetector(activity, keyboardCallback);
    }
}
