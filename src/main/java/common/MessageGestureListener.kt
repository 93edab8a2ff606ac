/*
 * Turns gestures detected on a chat message view into listener callbacks, adding haptic feedback
 * that ignores the global setting for long press and double tap.
 */
package common

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener

class MessageGestureListener(val view: View, val listener: IMessageViewTouchListener?): GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        listener?.onMessageLongPressed(e)
    }

    /**
     * Fires only after the double-tap timeout passes, so a double tap never also reports a single
     * click.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        listener?.onMessageSingleClicked(e)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        listener?.onMessageDoubleTapped(e)
        return true
    }
}
