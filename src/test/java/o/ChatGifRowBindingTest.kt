/*
 * Binds a GIF message from another user to the other-user GIF row layout and checks two things.
 * The sender's team name must fill the name text. A paused label that starts hidden must become
 * visible after a single tap reaches the GIF view model's touch listener. The view model wraps a
 * GifStickerMediaMessage built over an SDK file message. Data binding defers view updates, so
 * executePendingBindings follows each change before the views are read.
 */
package o

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11Pro.R
import com.sendbird.android.message.FileMessage
import common.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatGifRowBindingTest {
    @Test
    fun anotherUsersGifRowShowsTheSenderAndShowsThePausedLabelOnceTheGifIsTappedToPause() {
        val app = RuntimeEnvironment.getApplication()
        val sender = object : IChatUser {
            override val userId = "u2"
            override val teamName = "Tigers"
        }
        val file = FileMessage(9, "channel", 1000, "", "", null, "https://media/g1.gif", "g1.gif", "image/gif")
        val vm = ChatMessageVM(GifStickerMediaMessage(file, null, sender, null, "g1", "gif", "https://media/g1.gif", 100, 200),
            ResourceProvider(app))
        val inflated: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(app),
            R.layout.adapter_chat_message_other_gif_media_message, null, false)
        val binding = inflated as ChatMessageItemBinding

        binding.setMessageVM(vm)
        binding.executePendingBindings()
        // The label has no binding field, so it is reached by position: the root's second child is
        // a column, and the label is the second child of that column's second child. Reordering
        // those views in the layout breaks this lookup.
        val column = (binding.root as ViewGroup).getChildAt(1) as ViewGroup
        val pausedLabel = (column.getChildAt(1) as ViewGroup).getChildAt(1)
        assertEquals("Tigers", binding.valueText.text.toString())
        assertEquals(View.GONE, pausedLabel.visibility)

        // Down time and event time are both the current uptime, so the synthetic up event carries
        // a zero-length press.
        val now = SystemClock.uptimeMillis()
        vm.gifMediaVM.touchListener.onMessageSingleClicked(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, pausedLabel.visibility)
    }
}
