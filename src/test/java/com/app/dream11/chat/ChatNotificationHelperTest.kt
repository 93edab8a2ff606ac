/*
 * Tests ChatNotificationHelper, which turns a chat push's JSON into a system notification keyed by
 * channel URL. Messages for one channel collect in a single notification: the title is the channel
 * name for group chats, and each line reads "sender: message". Clearing one channel or clearing
 * all removes the notifications. GroupChatRules tracks which chat is open, and pushes for that
 * chat are not shown until it is closed.
 */
package com.app.dream11.chat

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import common.GroupChatRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatNotificationHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The shadow of NotificationManager lists every notification that has been posted.
     */
    private val manager = shadowOf(context.getSystemService(NotificationManager::class.java))

    /**
     * Builds a push payload for one channel. Only the channel URL, its custom_type and the message
     * vary; the channel name, the sender and the empty fields are fixed.
     */
    private fun push(channel: String, type: String, message: String) =
        """{"channel":{"channel_url":"$channel","name":"Friends","custom_type":"$type","cover_img_url":""},
           "sender":{"id":"7","name":"Ace","profile_url":""},"message_id":"1","message":"$message",
           "custom_type":"","data":""}"""

    @Test
    fun sendbirdPushShowsOneNotificationPerChatWithItsMessages() {
        ChatNotificationHelper.makeChatNotification(context, push("group_1", "GROUP_CHAT", "hi"))
        ChatNotificationHelper.makeChatNotification(context, push("group_1", "GROUP_CHAT", "there"))

        // single() fails if the second message created a new notification instead of updating the
        // first.
        val shown = manager.allNotifications.single()
        assertEquals("Friends", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The text is the newest line, and the inbox lines keep the order the messages arrived in.
        assertEquals("Ace: there", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(listOf("Ace: hi", "Ace: there"),
            shown.extras.getCharSequenceArray(NotificationCompat.EXTRA_TEXT_LINES)!!.map { it.toString() })

        // Clearing group_1 removes its notification and leaves none.
        ChatNotificationHelper.clearGroupNotification(context, "group_1")
        assertTrue(manager.allNotifications.isEmpty())
    }

    @Test
    fun noNotificationWhileTheChatIsOpen() {
        // With dm_1 marked open, its push is dropped.
        GroupChatRules.onChatOpened("dm_1")
        ChatNotificationHelper.makeChatNotification(context, push("dm_1", "DM", "hello"))
        assertTrue(manager.allNotifications.isEmpty())
        // The chat is closed before the second push; otherwise that push would be dropped as well.
        GroupChatRules.onChatClosed("dm_1")

        ChatNotificationHelper.makeChatNotification(context, push("dm_1", "DM", "hello"))
        // For a DM the title is the sender name Ace, not the channel name.
        assertEquals("Ace", manager.allNotifications.single().extras.getString(NotificationCompat.EXTRA_TITLE))
        // Clearing all notifications keeps this one from reaching the next test.
        ChatNotificationHelper.clearNotifications(context)
    }
}
