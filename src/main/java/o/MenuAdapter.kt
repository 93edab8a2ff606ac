/*
 * Holds the state and callbacks for a GIF shown in a chat card. A single tap reaches
 * togglePlayPause through touchListener. The toggle only acts when autoPlay is set: it flips
 * playbackEnabled and reports the new state as "on" or "off" to playPauseListener. pauseState is
 * derived from playbackEnabled. Long press and double tap go to the constructor's lambdas.
 */
package o

import android.view.MotionEvent
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.ui.databinding.RxObservableField

class MenuAdapter(
  gifPublicUrl: String, val gifUrl: String?, val gifHeight: Int, private val autoPlay: Boolean,
  val gifId: String?, val playPauseListener: GifPlayPauseListener?,
  val gifListener: IGifMediaListener?, val onCardLongClicked: (MotionEvent) -> Unit,
  val onCardDoubleTapped: (MotionEvent) -> Unit,
) {


  val playbackEnabled = RxObservableField(true)

  /**
   * Gives true only when playback is off and autoPlay is set; for example, autoPlay true with
   * enabled false gives true, and autoPlay false always gives false.
   */
  private val listener: (Boolean) -> Boolean = { !it && autoPlay }
  private val flag = playbackEnabled.asObservable()

  val pauseState = RxObservableField(flag.map(listener))

  val togglePlayPause: () -> Unit = {
    if (autoPlay) {
      // A null value counts as false, so the first toggle then sets true.
      playbackEnabled.set(!(playbackEnabled.get() ?: false))
      playPauseListener?.onGifPlayPauseToggle(
          if (playbackEnabled.get() == true) "on" else "off",
          gifUrl, gifId)
    }
  }

  interface GifPlayPauseListener {

    fun onGifPlayPauseToggle(status: String, gifUrl: String?, gifId: String?)
  }

  val touchListener: IMessageViewTouchListener  = object : IMessageViewTouchListener {
    override fun onMessageLongPressed(event: MotionEvent) {
      onCardLongClicked(event)
    }

    override fun onMessageDoubleTapped(event: MotionEvent) {
      onCardDoubleTapped(event)
    }

    override fun onMessageSingleClicked(event: MotionEvent) {
      togglePlayPause()
    }
  }
}
