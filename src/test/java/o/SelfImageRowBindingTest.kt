/*
 * Binds a ChatMessageVM for an image message sent by the current user to the self-image row
 * layout, then checks which time label shows. The Sendbird file message is wrapped in the app's
 * FileMessage with the user me. The layout applies the view model's values only after
 * executePendingBindings runs.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.SelfImageMessageBinding
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11Pro.R
import common.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelfImageRowBindingTest {
    @Test
    fun theCurrentUsersImageWithoutCommentHidesTheBubbleAndShowsItsTimeUnderTheImage() {
        val app = RuntimeEnvironment.getApplication()
        val me = object : IChatUser {
            override val userId = "u1"
            override val teamName = "Lions"
        }
        // A Sendbird file message created in memory with an image/jpeg type, so the row runs
        // without any chat connection.
        val file = com.sendbird.android.message.FileMessage(5, "channel", 1000, "", "", null, "https://media/p.jpg", "p.jpg", "image/jpeg")
        val inflated: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(app),
            R.layout.adapter_chat_message_self_with_image, null, false)
        // The cast holds only if the layout's generated binding is SelfImageMessageBinding; any
        // other binding fails here with ClassCastException.
        val binding = inflated as SelfImageMessageBinding

        val vm = ChatMessageVM(FileMessage(file, null, me, null), ResourceProvider(app))
        binding.setMessageVM(vm)
        binding.executePendingBindings()
        // The time label is found by position, as the third child of the root's first child, so
        // reordering the layout breaks this lookup.
        val imageTime = ((binding.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2) as TextView
        assertEquals(View.GONE, binding.chatBubble.visibility)
        assertEquals(View.VISIBLE, imageTime.visibility)
        // The label shows the view model's own readableTimestamp, not a separately formatted time.
        assertEquals(vm.iMessage.readableTimestamp, imageTime.text.toString())
    }
}
