/*
 * Applies PushPreferenceUpdater to a group channel on the in-memory chat service and checks the
 * push trigger option stored on the underlying channel. Passing false sets OFF and passing true
 * sets ALL. The returned value is cast to an Observable so it can be subscribed to. The main
 * looper is idled so posted callbacks run before the option is read.
 */
package com.app.dream11.chat.presenters

import android.os.Looper
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.FakeChatExtractor
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushPreferenceUpdaterTest {

    @Test
    fun mutingAndUnmutingAGroupSetsItsPushTrigger() {
        InMemoryChatService.reset()
        FakeChatExtractor.connectAs("me")
        val group = InMemoryChatService.createChannel("group-1", "GROUP_CHAT", "Friends", mapOf("me" to Role.NONE))
        // The wrapper holds the same GroupChannel instance as group, so changes made through chat
        // are read back from group.
        val chat = Dream11GroupChatChannel(group, FakeChatExtractor())

        (PushPreferenceUpdater(false)(chat) as Observable<out Boolean>).test()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GroupChannel.PushTriggerOption.OFF, group.myPushTriggerOption)

        (PushPreferenceUpdater(true)(chat) as Observable<out Boolean>).test()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GroupChannel.PushTriggerOption.ALL, group.myPushTriggerOption)
    }
}
