package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/** Provides the keyboard visibility detector that reports to a callback for an activity. */
public interface KeyboardEventListenerProvider {
    KeyboardVisibilityDetector createKeyboardDetector(Activity activity, KeyboardVisibilityDetector.KeyboardCallback keyboardCallback);
}
