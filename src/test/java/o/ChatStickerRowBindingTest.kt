/*
 * Binds a sticker message from another user to both the other-user and the self sticker row
 * layouts. stickerVM builds a fresh ChatMessageVM for each test over a sticker from the tigers
 * user. inflate returns the layout's generated binding, which each test casts to the class it
 * expects. The other-user row must show the sender and must grow its media container's bottom
 * padding from the minimum to the maximum message spacing once the reaction count is set. The self
 * row must show the message's own readable timestamp.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11Pro.R
import com.garmeza.design.textview.D11TextView
import com.sendbird.android.message.FileMessage
import common.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatStickerRowBindingTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun stickerVM(): ChatMessageVM {
        val sender = object : IChatUser {
            override val userId = "u2"
            override val teamName = "Tigers"
        }
        val file = FileMessage(9, "channel", 1000, "", "", null, "https://media/s1.gif", "s1.gif", "image/gif")
        // The type string "sticker" is what separates this message from the GIF row test, which
        // passes "gif" in the same position.
        return ChatMessageVM(GifStickerMediaMessage(file, null, sender, null, "s1", "sticker", "https://media/s1.gif", 100, 100),
            ResourceProvider(app))
    }

    private fun inflate(layout: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(app), layout, null, false)

    @Test
    fun anotherUsersStickerRowShowsTheSenderAndMakesRoomOnceTheMessageHasReactions() {
        val vm = stickerVM()
        val binding = inflate(R.layout.adapter_chat_message_other_sticker_media_message) as ChatMessageBinding
        binding.setViewModel(vm)
        binding.executePendingBindings()
        val mediaContainer = (binding.root as ViewGroup).getChildAt(0)
        assertEquals("Tigers", binding.senderNameText.text.toString())
        // Padding is an int, so the float dimension is truncated with toInt before comparing.
        assertEquals(app.resources.getDimension(R.dimen.messages_vertical_spacing_min).toInt(), mediaContainer.paddingBottom)

        // Setting the observable count marks the binding dirty. With two reactions, the next
        // executePendingBindings switches the padding to the maximum spacing.
        vm.reactions.count.set(2)
        binding.executePendingBindings()
        assertEquals(app.resources.getDimension(R.dimen.messages_vertical_spacing_max).toInt(), mediaContainer.paddingBottom)
    }

    @Test
    fun ownStickerRowShowsTheMessageTime() {
        val vm = stickerVM()
        val binding = inflate(R.layout.adapter_chat_message_self_sticker_media_message) as ChatMessageBindingImpl
        binding.setViewModel(vm)
        binding.executePendingBindings()
        // The time view has no binding field, so it is found as the second child of the root's
        // first child.
        val time = ((binding.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as D11TextView
        assertEquals(vm.iMessage.readableTimestamp, time.text.toString())
    }
}
