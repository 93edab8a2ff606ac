package common

import android.view.MotionEvent
import com.app.dream11.chat.gif.IGifMediaListener

/**
 * A GIF or sticker in a chat message: its URL, id, display height and type, with the handlers that
 * its player view reports play/pause, load results, long presses and double taps to. Its members
 * are what ChatMessageVM passes in.
 */
class GifMediaVM(
    val mediaUrl: String,
    val mediaId: String?,
    val mediaHeight: Int,
    val isGif: Boolean,
    val mediaType: String?,
    val playPauseHandler: GifPlayPauseHandler?,
    val mediaListener: IGifMediaListener?,
    val onLongClicked: (MotionEvent) -> Unit,
    val onDoubleTapped: (MotionEvent) -> Unit
) {
    /** Told when the user plays or pauses the GIF of a message. */
    interface GifPlayPauseHandler {
        fun onGifPlayPauseToggle(gifState: String, messageId: String?, mediaId: String?)
    }
}
