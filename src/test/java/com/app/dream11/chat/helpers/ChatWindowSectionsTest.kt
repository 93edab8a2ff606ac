/*
 * Feeds text messages through ChatWindowMessagingHelper into a BaseChatWindowVM and checks how
 * they split into per-day sections. convertToMessageVM wraps each message for the current user me.
 * addListOfMessages then places the messages at the top or bottom of the window and returns how
 * many new sections it created. The tests also check when the profile picture and team name show
 * within a same-sender run, and which layout the window binds for own and others' messages.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11Pro.R
import com.sendbird.android.message.UserMessage
import common.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ChatWindowSectionsTest {
    private val helper = ChatWindowMessagingHelper()
    private val resources = ResourceProvider(RuntimeEnvironment.getApplication())
    /**
     * An IMessageHandler proxy that returns null for every call; the helper only needs a non-null
     * handler.
     */
    private val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMessageHandler::class.java)) { _, _, _ -> null } as IMessageHandler
    private val window = BaseChatWindowVM(null)

    /**
     * Local-time timestamp for a day and hour of one fixed month, with seconds and milliseconds
     * zeroed so equal inputs give equal times.
     */
    private fun at(day: Int, hour: Int) = Calendar.getInstance().apply { set(2026, Calendar.MARCH, day, hour, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    /**
     * Each triple is message id, send time and sender id; each sender's team name is built from
     * its id.
     */
    private fun messages(vararg items: Triple<Long, Long, String>) = helper.convertToMessageVM(items.map { (id, time, sender) ->
        TextMessage(UserMessage(id, "group", time, "m$id", "", "", null), object : IChatUser {
            override val userId = sender
            override val teamName = "team $sender"
        }, null, null)
    }, handler, resources, "me")

    /**
     * Message ids grouped per section from top to bottom, so a whole layout can be compared in one
     * assertion.
     */
    private fun ids() = window.listOfSections().map { section -> section.items.map { it.iMessage.messageId } }

    @Test
    fun loadedMessagesGoIntoOneSectionPerDayInOrder() {
        val added = helper.addListOfMessages(messages(
            Triple(1L, at(3, 10), "me"), Triple(2L, at(3, 11), "me"), Triple(3L, at(4, 9), "friend")
        ), ListDirection.BOTTOM, window, HashMap())

        // Two per-day sections were created: day 3 holds messages 1 and 2, and day 4 holds message
        // 3.
        assertEquals(2, added)
        assertEquals(listOf(listOf(1L, 2L), listOf(3L)), ids())
        val (first, second) = window.listOfSections()[0].items
        // Message 1, from me and followed by another of mine, shows no profile picture, and
        // message 2 repeats no team name.
        assertFalse(first.showProfilePic)
        assertFalse(second.showUserTeamName)
        // Own messages bind chat_user_message, while the last message, from friend, binds
        // chat_other_user_message.
        assertEquals(Pair(6, R.layout.chat_user_message), window.getBindingPair(second))
        assertEquals(Pair(6, R.layout.chat_other_user_message), window.getBindingPair(window.getLastMessage()))
    }

    @Test
    fun olderMessagesGoAboveAndNewerBelowWithoutNewSections() {
        helper.addListOfMessages(messages(Triple(5L, at(3, 12), "friend")), ListDirection.BOTTOM, window, HashMap())

        // Message 4 falls on an existing day and joins its section from the top, so no section is
        // added; message 6 likewise joins from the bottom.
        assertEquals(0, helper.addListOfMessages(messages(Triple(4L, at(3, 8), "me")), ListDirection.TOP, window, HashMap()))
        assertEquals(0, helper.addListOfMessages(messages(Triple(6L, at(3, 20), "friend")), ListDirection.BOTTOM, window, HashMap()))
        // Message 3 is on the previous day, so the TOP insert opens one new section above.
        assertEquals(1, helper.addListOfMessages(messages(Triple(3L, at(2, 8), "me")), ListDirection.TOP, window, HashMap()))

        assertEquals(listOf(listOf(3L), listOf(4L, 5L, 6L)), ids())
        // Message 4 is the lone message of its sender run and shows the profile picture; message 6
        // follows message 5 from the same sender and hides the team name.
        assertTrue(window.listOfSections()[1].items[0].showProfilePic)
        assertFalse(window.listOfSections()[1].items[2].showUserTeamName)
        // getMessageIndex searches window.messages by send time and returns the index together
        // with the entry found there.
        assertEquals(Pair(5, window.getLastMessage()), helper.getMessageIndex(window.messages, at(3, 20)))
    }
}
