package com.app.dream11.chat.ui

import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.event.EventType
import com.app.dream11Pro.R
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.user.MemberState
import common.PopupMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

private fun oneToOneWindow(url: String) = OneToOneChatWindowFragment().apply {
    setFlowState(OneToOneChatFlowState(url, false, "chat_list", "", false, true, "none", "", null))
}

/** The one-to-one window ("DMChatWindow" route) with user 8, who follows back. */
@RunWith(RobolectricTestRunner::class)
class OneToOneChatWindowTest : ChatWindowTest() {

    override fun createChannel(): GroupChannel =
        InMemoryChatService.createChannel("dm-1", "DM", "Eights", mapOf("7" to Role.NONE, "8" to Role.NONE))

    override fun windowFragment() = oneToOneWindow("dm-1")

    override fun mute() {
        val dm = presenter as OneToOneChatWindowPresenter
        dm.onPopupItemClick(PopupMenuItem(OneToOneChatWindowPresenter.MUTE_NOTIFICATION, "Mute", 0, dm.pageVM, dm))
    }
}

/** Message requests from user 8: one is accepted, another rejected. */
@RunWith(RobolectricTestRunner::class)
class MessageRequestTest : ChatWindowFixture() {

    override fun createChannel(): GroupChannel =
        InMemoryChatService.createChannel("dm-2", "DM", "Eights", mapOf("8" to Role.NONE)).apply {
            addMember(InMemoryChatService.user("7"), MemberState.INVITED)
        }

    override fun windowFragment() = oneToOneWindow("dm-2")

    private val request get() = ((presenter as OneToOneChatWindowPresenter).pageVM as OneToOneChatVM).oneToOneChatAcceptanceVM.get()!!

    @Test
    fun acceptsTheRequest() {
        val accepted = social.featureUpdates.test()
        request.onAccept.invoke()
        idle()

        assertEquals(listOf("accept dm-2 guid-8"), social.calls)
        assertEquals(EventType.ONE_ON_ONE_REQUEST_ACCEPTED, accepted.values().single().eventType)
    }

    @Test
    fun rejectsTheRequestAfterConfirmingAndLeavesTheWindow() {
        val rejected = social.featureUpdates.test()
        request.onReject.invoke()
        idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.positiveButton).performClick()
        idle()

        assertEquals(listOf("reject dm-2 guid-8"), social.calls)
        assertEquals(EventType.ONE_ON_ONE_REQUEST_REJECTED, rejected.values().single().eventType)
        assertTrue(activity.isFinishing || activity.supportFragmentManager.findFragmentById(R.id.content_frame) == null)
    }
}
