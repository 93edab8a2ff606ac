package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/** Measures how long the keyboard is shown on a screen. */
public interface KeyboardDurationDetector {
    void attachToActivity(Activity activity);

    /** The total time the keyboard was shown, or null when it was not shown. */
    Long getDuration();

    void reset();
}
