/*
 * Runs the shared chat window checks on the group route and adds checks that only groups need.
 * GroupOnSocialServiceTest drives the group window against a MockWebServer standing in for the
 * social GraphQL service. Both create group-1, with user 7 as operator and user 8 as member, and
 * use the presenter as GroupChatWindowPresenter. Most tests call a presenter handler directly and
 * check the activity's currentRoute or the channel's state. The server test checks the variables
 * sent in the recorded request bodies.
 */
package com.app.dream11.chat.ui

import com.facebook.react.bridge.JavaOnlyMap
import android.app.Dialog
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatContestCardMatch
import com.app.dream11.chat.models.ChatContestCardMetaInfo
import com.app.dream11.chat.models.ChatContestCardTour
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.reaction.ChatReactionListingFragment
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheet
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.sendbird.android.message.UserMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import com.app.dream11.react.ShadowNativeMaps
import com.app.dream11.core.service.SocialApi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import com.app.dream11Pro.R
import com.facebook.react.bridge.WritableNativeMap
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import common.PopupMenuItem
import o.CallbackName
import o.PromiseRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The group window ("GroupChatWindow" route) and the group's own jobs: leave, admin, invite, contest. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeMaps.Readable::class, ShadowNativeMaps.Writable::class], instrumentedPackages = ["com.facebook.react.bridge"])
class GroupChatWindowTest : ChatWindowTest() {

    /**
     * User 7, the signed-in user, is an operator in this channel.
     */
    override fun createChannel(): GroupChannel =
        InMemoryChatService.createChannel("group-1", "GROUP_CHAT", "Friends", mapOf("7" to Role.OPERATOR, "8" to Role.NONE))

    override val route = "GroupChatWindow"
    override fun params() = JavaOnlyMap.of("groupId", "group-1", "screen", "chat_list")

    private val group get() = presenter as GroupChatWindowPresenter

    /**
     * Mutes through the group menu's click handler with the mute item.
     */
    override fun mute() = group.onPopupItemClick(PopupMenuItem(6, "Mute notifications", 0, null, group))

    @Test
    fun showsWhileAnotherMemberIsTyping() {
        val typist = InMemoryChatService.user("8")
        // The typing label sits in the chat window layout inside the group binding.
        val typing = ((fragment().rootBinding as app.GroupChatBinding).chatWindowLayout as o.ChatWindowBindingBase).typingIndicatorText
        // A typing start from user 8 should show the label with their nickname, and a typing stop
        // should hide it again.
        channel.receiveTyping(typist, true)
        await { typing.visibility == android.view.View.VISIBLE }
        assertEquals(typist.nickname, typing.text.toString())

        channel.receiveTyping(typist, false)
        await { typing.visibility != android.view.View.VISIBLE }
        assertFalse(typing.visibility == android.view.View.VISIBLE)
    }

    @Test
    fun invitesThroughTheGroupsShareRoute() {
        // The invite item is expected to open the ShareGroupInvite route.
        group.onPopupItemClick(PopupMenuItem(13, "Invite via link", 0, null, group))
        idle()
        assertEquals("ShareGroupInvite", activity.currentRoute)
    }

    @Test
    fun joinsAChatContestThroughReactNativesContestJoin() {
        val card = ChatContestCard(
            ChatContestCardMatch(
                "2026-01-01T10:00:00Z", ChatContestCardTour(31, "Tour"), "cricket", 1, "Cricket", 77, emptyList(),
                ChatContestCardMetaInfo("c-5", " INV5 ", "Friends pot", 25.0, "100", 4, "25", "PAID", "mega", false, true, 100.0, false),
                "NOT_STARTED"
            )
        )
        // Joining a contest card is expected to open the RN_CONTEST_JOIN_HELPER route.
        group.onContestJoinRequested(card)
        idle()
        assertEquals("RN_CONTEST_JOIN_HELPER", activity.currentRoute)
    }

    @Test
    fun listsWhoReactedToAMessage() {
        val hi = group.chatWindowVM.listOfSections().single().items.single()
        val stored = channel.lastMessage!!
        // User 8's reaction is applied straight to the stored message, so after user 7 reacts the
        // "like" list has two users.
        stored.applyReactionEvent(ReactionEvent(stored.messageId, "like", "8", ReactionEventAction.ADD, InMemoryChatService.now()))
        group.onMessageLongClicked(hi, android.view.MotionEvent.obtain(0, 0, 0, 1f, 1f, 0))
        group.onReactionSelected(o.ReactionType(0, "", "like", "like", 0))
        await { channel.lastMessage!!.reactions["like"]?.size == 2 }

        // Opens the sheet under the tag "chat_reaction_bottom_sheet", which is expected to hold
        // exactly one listing page; its VM fills after the answer arrives.
        group.openReactionBottomSheet(hi)
        idle()
        val sheet = fragment().childFragmentManager.findFragmentByTag("chat_reaction_bottom_sheet") as ChatReactionViewAllBottomSheet
        val page = sheet.childFragmentManager.fragments.filterIsInstance<ChatReactionListingFragment>().single()
        await { page.getPresenter().pageVM?.userList?.size == 2 }

        // Team names are expected in the order of users 7 then 8.
        assertEquals(listOf("Team 7", "Team 8"), page.getPresenter().pageVM!!.userList.map { it.teamName })
        // Each row shows its reactor's name.
        val rows = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.app.dream11Pro.R.id.recyclerView)
        // Collects the name labels of the rows on screen, skipping rows that have none.
        fun names() = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<android.widget.TextView>(com.app.dream11Pro.R.id.reactionUserName)?.text?.toString() }
        // Rows are bound only after layout, so the test waits until both are on screen before
        // comparing them with the VM's teamNameText.
        await { names().size == 2 }
        assertEquals(page.getPresenter().pageVM!!.userList.map { it.teamNameText }, names())
    }

    @Test
    fun usesATeamSharedInTheChat() {
        val card = TeamShareCardModel(id = "snap-3", caption = "", match = TeamShareCardModel.TeamShareMatchModel(id = 55, site = "cricket"))
        // The card's loader returns a stream that never emits, so the card gets no team data and
        // only the click is tested.
        val shared = TeamShareCardMessage(UserMessage(9, "group-1", 1, "", "TEAM_SHARE_CARD_MESSAGE", "", InMemoryChatService.user("8")),
            object : com.app.dream11.chat.interfaces.IChatUser { override val userId = "8" }, null, card, true) { io.reactivex.Observable.never<DynamicTeamShareChatCardQuery.Data>().let(io.reactivex.Observable<DynamicTeamShareChatCardQuery.Data>::wrap) }
        group.onGetSharedTeamClicked(shared, "TeamCard")
        idle()
        assertEquals("TeamShare", activity.currentRoute)
    }

    @Test
    fun showsTheUsersLeaderboardRankAndOpensTheLeaderboard() {
        // Turned on before refreshChannel, and the test then waits until the presenter has
        // leaderboard items.
        social.leaderboardOn = true
        group.refreshChannel()
        await { group.getLeaderBoardItems().isNotEmpty() }
        val band = (fragment().rootBinding as app.GroupChatBinding).groupLeaderboardLayout.entryPointBand
        // One leaderboard item gives one band entry; clicking it is expected to open
        // GROUP_LEADERBOARD_DETAIL.
        assertEquals(1, band.adapter!!.itemCount)

        group.getLeaderBoardItems().single().onEntryPointBandClicked.invoke()
        idle()
        assertEquals("GROUP_LEADERBOARD_DETAIL", activity.currentRoute)
    }

    @Test
    fun anAppUpdateSystemMessageOpensTheUpdate() {
        // An admin message whose CTA type is "APP_UPDATE" is expected to open the AppUpdate route.
        group.onAdminMessageCTAClicked("APP_UPDATE", "app_update")
        idle()
        assertEquals("AppUpdate", activity.currentRoute)
        assertTrue(group.isGroupChannel())
    }
}

/**
 * The group window on the app's social feature against a social service on this machine: leaving
 * the group from the stay-or-leave prompt of user 8's invite, and making user 8 an admin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeMaps.Readable::class, ShadowNativeMaps.Writable::class], instrumentedPackages = ["com.facebook.react.bridge"])
class GroupOnSocialServiceTest : ChatWindowFixture() {
    /**
     * The server's thread adds bodies while the test thread reads them, so a copy-on-write list is
     * used.
     */
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reading the body consumes it, so it is read once, then both recorded and
                // matched.
                val body = request.body.readUtf8()
                requests.add(body)
                // Each operation is recognised by its name in the body; any other operation gets a
                // GraphQL error.
                return MockResponse().setBody(
                    when {
                        // The status answer names 8 as the inviter, which gives the window what it
                        // needs for the stay-or-leave prompt that the leave test waits for.
                        body.contains("GetUserStatusQuery") ->
                            """{"data":{"getUserStatus":{"__typename":"UserStatus","success":true,"status":true,"inviterId":8,"teamName":"Eights"}}}"""
                        body.contains("UpdateUserStatusMutation") ->
                            """{"data":{"updateUserStatus":{"__typename":"UpdateUserStatus","success":true,"message":""}}}"""
                        body.contains("MakeGroupAdminMutation") -> """{"data":{"addAdminInGroup":{"__typename":"AddAdminInGroup","success":true}}}"""
                        else -> """{"errors":[{"message":"not here"}]}"""
                    }
                )
            }
        }
        start()
        // Set while the test instance is being built, before the @Before setup starts the window,
        // so the app's social client sends its requests to this server.
        System.setProperty(SocialApi.ENDPOINT_SETTING, url("/graphql").toString())
    }

    override val onAppSocialFeature = true

    override fun createChannel(): GroupChannel =
        InMemoryChatService.createChannel("group-1", "GROUP_CHAT", "Friends", mapOf("7" to Role.OPERATOR, "8" to Role.NONE))

    override val route = "GroupChatWindow"
    override fun params() = JavaOnlyMap.of("groupId", "group-1", "screen", "chat_list")

    private val group get() = presenter as GroupChatWindowPresenter

    @After
    fun stopServer() {
        // Clearing the property before shutdown keeps later tests from sending requests to a
        // closed server.
        System.clearProperty(SocialApi.ENDPOINT_SETTING)
        server.shutdown()
    }

    @Test
    fun leavesTheGroupFromTheStayOrLeavePrompt() {
        // Waits for the prompt, which can appear only after the user status answer.
        await { group.chatWindowVM.exitOrContinueGroupVM.get() != null }
        group.onExitGroupClicked()
        await { requests.any { it.contains("UpdateUserStatusMutation") } }

        // User 7 leaves the channel, and the EXIT mutation names user 8 as the second user.
        assertFalse(channel.members.any { it.userId == "7" })
        val update = requests.single { it.contains("UpdateUserStatusMutation") }
        assertTrue(update, update.contains("\"variables\":{\"channelUrl\":\"group-1\",\"statusType\":\"EXIT\",\"secondUserId\":8}"))
    }

    @Test
    fun makesAMemberAdminWhenTheMiniProfileAsksTo() {
        // Opens the MiniProfileBottomSheet route; the sheet's answer comes back through
        // PromiseRegistry under "addOrRemoveGroupAdmin".
        group.onUserProfileRequested("8", "Eights")
        idle()
        assertEquals("MiniProfileBottomSheet", activity.currentRoute)

        val picked = WritableNativeMap().apply {
            putInt("userId", 8)
            putString("userName", "Eights")
            putBoolean("isGroupAdmin", false)
        }
        // Resolves as the profile sheet would, picking user 8, who is not yet an admin.
        PromiseRegistry.resolve(CallbackName("addOrRemoveGroupAdmin"), PromiseRegistry.Result.Success(picked))
        idle()
        val confirmation: Dialog = ShadowDialog.getLatestDialog()
        // Confirming the dialog is what sends MakeGroupAdminMutation with user 8 for group-1.
        confirmation.findViewById<android.view.View>(R.id.positiveButton).performClick()
        await { requests.any { it.contains("MakeGroupAdminMutation") } }

        val admin = requests.single { it.contains("MakeGroupAdminMutation") }
        assertTrue(admin, admin.contains("\"variables\":{\"channelUrl\":\"group-1\",\"users\":[\"8\"]}"))
    }
}
