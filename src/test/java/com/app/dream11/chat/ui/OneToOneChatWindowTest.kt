/*
 * Runs the one-to-one chat window through the shared chat-window tests and through two setups
 * backed by a social service. Each class supplies an in-memory channel, the window route and its
 * launch params. The fixture opens the window from these and provides presenter, activity,
 * fragment, await and idle. The two service-backed classes start a MockWebServer whose dispatcher
 * records every request body and answers according to the GraphQL operation name found in that
 * body. They point SocialApi at the server through a system property, and an @After hook clears
 * that property before shutting the server down.
 */
package com.app.dream11.chat.ui

import com.facebook.react.bridge.JavaOnlyMap
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM
import com.app.dream11.core.service.SocialApi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import com.app.dream11Pro.R
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.user.MemberState
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet
import common.PopupMenuItem
import o.BlockUserPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Builds the launch params: the channel url goes under groupId, and screen marks the window as
 * opened from the chat list.
 */
private fun oneToOneWindow(url: String) = JavaOnlyMap.of("groupId", url, "screen", "chat_list")

/** The one-to-one window ("DMChatWindow" route) with user 8, who follows back. */
@RunWith(RobolectricTestRunner::class)
class OneToOneChatWindowTest : ChatWindowTest() {

    // Users 7 and 8 both join with no role, so the channel is an ordinary two-member one-to-one
    // chat with nothing pending.
    override fun createChannel(): GroupChannel =
        InMemoryChatService.createChannel("dm-1", "DM", "Eights", mapOf("7" to Role.NONE, "8" to Role.NONE))

    override val route = "DMChatWindow"
    override fun params() = oneToOneWindow("dm-1")

    // Mutes through the popup-menu path a user would take: a menu item is built with the mute id
    // and handed back to the presenter's click handler.
    override fun mute() {
        val dm = presenter as OneToOneChatWindowPresenter
        dm.onPopupItemClick(PopupMenuItem(OneToOneChatWindowPresenter.MUTE_NOTIFICATION, "Mute", 0, dm.pageVM, dm))
    }
}

/**
 * Message requests from user 8, on the app's social feature against a social service on this
 * machine: one is accepted, another rejected.
 */
@RunWith(RobolectricTestRunner::class)
class MessageRequestTest : ChatWindowFixture() {
    /**
     * Any operation not matched below gets an errors body with no data, so only the opponent
     * lookup, accept and decline get real answers.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                requests.add(body)
                return MockResponse().setBody(
                    when {
                        // The opponent resolves to guid-8, the value that the accept and decline
                        // requests must later send back.
                        body.contains("GetOpponentInformationForChatWindow") ->
                            """{"data":{"user":{"__typename":"Opponent","userGuid":"guid-8","relationStatus":"FOLLOWING","skillScoreTotal":null,"headToHeadScore":null}}}"""
                        body.contains("AcceptMessageRequest") -> """{"data":{"acceptMessageRequestV2":true}}"""
                        body.contains("DeclineMessageRequest") -> """{"data":{"declineMessageRequestV2":true}}"""
                        else -> """{"errors":[{"message":"not here"}]}"""
                    }
                )
            }
        }
        // Starts the server and then sets the endpoint from its url, so SocialApi calls reach this
        // dispatcher on its bound port.
        start()
        System.setProperty(SocialApi.ENDPOINT_SETTING, url("/graphql").toString())
    }
    /**
     * A copy-on-write list, because the dispatcher appends on the server's thread while the test
     * thread reads it inside await.
     */
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    override val onAppSocialFeature = true

    /**
     * Only 8 has joined, and 7 is added as INVITED, which leaves the chat as a message request
     * from 8 that is still waiting for an answer.
     */
    override fun createChannel(): GroupChannel =
        InMemoryChatService.createChannel("dm-2", "DM", "Eights", mapOf("8" to Role.NONE)).apply {
            addMember(InMemoryChatService.user("7"), MemberState.INVITED)
        }

    override val route = "DMChatWindow"
    override fun params() = oneToOneWindow("dm-2")

    /**
     * Clears the endpoint before shutdown so that later tests do not inherit a url pointing at a
     * stopped server.
     */
    @After
    fun stopServer() {
        System.clearProperty(SocialApi.ENDPOINT_SETTING)
        server.shutdown()
    }

    /**
     * The casts tie this test to the one-to-one route; if the fixture opened any other page model,
     * the cast fails at once.
     */
    private val page get() = (presenter as OneToOneChatWindowPresenter).pageVM as OneToOneChatVM

    /**
     * The acceptance model is absent until loading finishes, so this polls first; the !! then
     * holds because await has already returned.
     */
    private fun request(): OneToOneChatAcceptanceVM {
        await { page.oneToOneChatAcceptanceVM.get() != null }
        return page.oneToOneChatAcceptanceVM.get()!!
    }

    @Test
    fun acceptsTheRequest() {
        request().onAccept.invoke()
        await { requests.any { it.contains("AcceptMessageRequest") } }

        // single also proves the accept went out exactly once; its body must name channel dm-2 and
        // the guid taken from the opponent lookup.
        val accept = requests.single { it.contains("AcceptMessageRequest") }
        assertTrue(accept, accept.contains("\"channelUrl\":\"dm-2\"") && accept.contains("\"guid\":\"guid-8\""))
    }

    @Test
    fun rejectsTheRequestAfterConfirming() {
        // Rejecting asks for confirmation first: idle lets the dialog show, and only the click on
        // its positive button sends the decline.
        request().onReject.invoke()
        idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.positiveButton).performClick()
        await { requests.any { it.contains("DeclineMessageRequest") } }

        val decline = requests.single { it.contains("DeclineMessageRequest") }
        assertTrue(decline, decline.contains("\"channelUrl\":\"dm-2\"") && decline.contains("\"guid\":\"guid-8\""))
    }
}

/**
 * A one-to-one window on the app's social feature against a social service on this machine: its
 * head-to-head band (C16) and blocking the other user (C10).
 */
@RunWith(RobolectricTestRunner::class)
class OneToOneOnSocialServiceTest : ChatWindowFixture() {
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                requests.add(body)
                return MockResponse().setBody(
                    when {
                        body.contains("GetOpponentInformationForChatWindow") ->
                            """{"data":{"user":{"__typename":"Opponent","userGuid":"guid-8","relationStatus":"FOLLOWING","skillScoreTotal":null,"headToHeadScore":{"__typename":"HeadToHeadScore","self":3,"opponent":2}}}}"""
                        body.contains("BlockMutation") -> """{"data":{"blockV2":{"__typename":"BlockResult","message":"Blocked","status":"BLOCK"}}}"""
                        else -> """{"errors":[{"message":"not here"}]}"""
                    }
                )
            }
        }
        start()
        System.setProperty(SocialApi.ENDPOINT_SETTING, url("/graphql").toString())
    }

    override val onAppSocialFeature = true

    override fun createChannel(): GroupChannel {
        // The band needs this config flag on, so the flag is set during channel setup, before the
        // window is read.
        com.app.dream11.core.factory.ServiceFactory.getInstance().serviceProvider.appService.config.putBoolean("show_head_to_head_dm", true)
        return InMemoryChatService.createChannel("dm-3", "DM", "Eights", mapOf("7" to Role.NONE, "8" to Role.NONE))
    }

    override val route = "DMChatWindow"
    override fun params() = oneToOneWindow("dm-3")

    @After
    fun stopServer() {
        System.clearProperty(SocialApi.ENDPOINT_SETTING)
        server.shutdown()
    }

    @Test
    fun showsTheScoresAndATapOpensTheHeadToHeadSheet() {
        // The scores come from the asynchronous opponent lookup, so the test waits for self to
        // reach 3 before reading the opponent's 2.
        val band = ((presenter as OneToOneChatWindowPresenter).pageVM as OneToOneChatVM).h2hBannerVm
        await { band.selfScore.get() == 3 }

        assertEquals(2, band.opponentScore.get())
        assertEquals(true, band.shouldShowH2HBanner.get())
        band.onH2HClicked()
        idle()
        // A tap on the band navigates the activity to the head-to-head sheet route.
        assertEquals("Head2HeadBottomSheet", activity.currentRoute)
    }

    @Test
    fun blocksTheOtherUserFromTheMenusBlockSheet() {
        val dm = presenter as OneToOneChatWindowPresenter
        // The block sheet needs the other user of the loaded one-to-one channel.
        await { dm.getOneToOneChatChannel()?.opponent != null }
        // Picks Block from the popup menu; the sheet arrives as a child fragment tagged
        // block_user, not at once, hence the await.
        dm.onPopupItemClick(PopupMenuItem(OneToOneChatWindowPresenter.BLOCK, "Block", 0, dm.pageVM, dm))
        await { fragment().childFragmentManager.findFragmentByTag("block_user") != null }
        val sheet = fragment().childFragmentManager.findFragmentByTag("block_user") as BlockUserBottomSheet

        (sheet.mPresenter as BlockUserPresenter).onBlockClicked(8)
        await { requests.any { it.contains("BlockMutation") } }

        val block = requests.single { it.contains("BlockMutation") }
        assertTrue(block, block.contains("\"secondUserId\":8"))
    }
}
