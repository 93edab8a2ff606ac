/*
 * Checks how a chat row model reads a plain text message from another user. The row wraps a
 * UserMessage with id 7 in channel "channel", sent at 1000 and carrying "hello there". TextMessage
 * adds the stub sender, and resources come from the Robolectric application.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.TextMessage
import com.sendbird.android.message.UserMessage
import common.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatMessageVMTest {
    /**
     * A stub sender; the row's sender name comes from teamName, not userId.
     */
    private val sender = object : IChatUser {
        override val userId = "u2"
        override val teamName = "Tigers"
    }

    @Test
    fun aTextMessageRowGivesItsTextAndSenderAndNoCard() {
        val message = TextMessage(UserMessage(7, "channel", 1000, "hello there", "", "", null), sender, null, null)
        val vm = ChatMessageVM(message, ResourceProvider(RuntimeEnvironment.getApplication()))

        assertEquals("hello there", vm.iMessage.message)
        // A text row keeps the file-comment text visible and shows no link preview, no contest
        // card and no admin template.
        assertTrue(vm.fileCommentMessageVisibility)
        assertFalse(vm.isUrlPreviewToBeShown())
        assertEquals("Tigers", vm.getSenderName())
        assertNull(vm.chatDynamicContestCard)
        assertNull(vm.adminMessageTemplate)
    }
}
