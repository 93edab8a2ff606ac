/*
 * Receives touch gestures on a message view; long press and double tap must be handled, while
 * single clicks do nothing unless overridden.
 */
package com.app.dream11.chat.viewmodels;

import android.view.MotionEvent;

public interface IMessageViewTouchListener {

    void onMessageLongPressed(MotionEvent motionEvent);
    void onMessageDoubleTapped(MotionEvent motionEvent);
    default void onMessageSingleClicked(MotionEvent motionEvent) {
        // No-op by default.
    }
}
