/*
 * Drives the group-join bottom sheet under Robolectric in two ways. The first test uses reflective
 * proxies of the chat interfaces. The second runs end to end, from an invite deep link through the
 * app's real chat feature backed by the in-memory chat service. Both tests route RxJava's io
 * scheduler to the trampoline so background work runs on the calling thread, then idle the main
 * looper so posted UI work settles before asserting. The member-list adapter count and the join
 * button click are what each test observes. The @After hook resets RxJava plugins so the scheduler
 * override does not leak into other tests.
 */
package com.app.dream11.chat.groups

import android.os.Looper
import android.content.Intent
import android.net.Uri
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.user.MemberState
import common.ConfigKeys
import org.robolectric.shadows.ShadowDialog
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.dream11.BaseActivity
import common.ChatInjector
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.TestSocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class GroupJoinBottomSheetTest {

    @After
    fun resetRx() = RxJavaPlugins.reset()

    /**
     * Builds a minimal joined, non-admin member; only teamName varies, which is all the sheet's
     * member pills need from it.
     */
    private fun member(name: String) = object : IGroupUser {
        override val teamName = name
        override fun setAdmin(isAdmin: Boolean) {}
        override fun isAdmin() = false
        override fun isMemberInvited() = false
        override fun getHasMemberJoined() = true
    }

    @Test
    fun joiningFromThePreviewOpensTheGroupChat() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        var joined = 0
        // The dynamic proxy answers IChatChannel calls by method name and returns null for any
        // other method. joined is bumped when joinChannel is called, not when its Observable is
        // subscribed, so the count shows how many times the sheet asked to join.
        val channel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatChannel::class.java)) { _, method, _ ->
            when (method.name) {
                "getChannelUrl" -> "g1"
                "getMemberCount" -> 5
                "getMembers" -> listOf(member("Asha"), member("Ravi"), member("Meera"))
                "hasUserJoinedThisGroup" -> false
                "joinChannel" -> Observable.just(true).also { joined++ }
                else -> null
            }
        } as IChatChannel
        // Connects as user 7 and hands back the channel proxy whatever group id is asked for; both
        // proxies are registered with ChatInjector before the sheet exists.
        val chatFeature = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, method, _ ->
            when (method.name) {
                "connectChat" -> Observable.just(object : IChatUser { override val userId = "7" })
                "getGroupById" -> Observable.just(channel)
                else -> null
            }
        } as IChatFeature
        ChatInjector.init(chatFeature, TestSocialFeature())
        val opened = mutableListOf<GroupChatFlowState>()
        // The dialog needs a fully set-up activity as its context.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val sheet = GroupJoinBottomSheet(activity, GroupInviteFlowState("g1"), object : IGroupJoinListener {
            override fun onGroupJoin(flowState: GroupChatFlowState) { opened.add(flowState) }
        })
        sheet.show()
        // Lets the preview load (connect, then fetch the group) reach the UI before the adapter is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // three member pills and the "+2" pill for the members not listed
        assertEquals(4, sheet.viewBinding!!.memberList.adapter!!.itemCount)

        sheet.viewBinding!!.groupJoinButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, joined)
        // The listener receives a flow state carrying the joined channel's URL, and the sheet
        // dismisses itself after handing off.
        assertEquals("g1", opened.single().chatUrl)
        assertFalse(sheet.isShowing)
    }

    /**
     * An invite link (L7) opens the group's join preview (C9) on the app's chat feature, with the chat
     * not connected (as the inbox leaves it), and joining makes the user a member on the chat service.
     */
    @Test
    fun anInviteLinkShowsTheGroupsPreviewAndJoiningPutsTheUserInTheGroup() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Clears channels and users left by other tests, so the group created below is the only
        // chat state.
        InMemoryChatService.reset()
        // These config and preference entries make the real chat feature treat the SDK as
        // initialised and the device user as logged in.
        ServiceFactory.getInstance().serviceProvider.appService.config.putBoolean("can_sendbird_SDKInitialised", true)
        val device = DataHolderFactory.getInstance().provider.device
        device.storage.configStore.putString(ConfigKeys.getSendbirdAppIdKey(), "app-1")
        val prefs = device.getStorageProvider().preferences
        prefs.setPushTokenRegistered(true)
        prefs.putString("access_token", "token-7")
        prefs.putString("session_id", "session-7")
        val chat = ChatInjector.getComponent().getChatFeature()
        // Switches the current user by overwriting the ids and token that the chat feature reads
        // from preferences; each call replaces the previous user.
        fun logIn(userId: String) = listOf("user_id" to userId, "sb_user_id" to userId, "sb_user_token" to "token-$userId")
            .forEach { prefs.putString(it.first, it.second) }
        // user 8 makes a group in the app, which two more members join
        logIn("8")
        chat.connectChat().test()
        idle()
        // User 8 creates the group; the channel URL it returns is the only handle used from here
        // on.
        val url = chat.requestGroupCreate("Weekend League", "friends", null, "GROUP_CHAT").test().also { idle() }.values().single().getChannelUrl()
        // Adds members 9 and 10 directly on the in-memory channel, so with the creator the group
        // has three joined members.
        listOf("9", "10").forEach { InMemoryChatService.getChannel(url)!!.addMember(InMemoryChatService.user(it), MemberState.JOINED) }
        // Disconnecting before switching to user 7 leaves the chat not connected, which is the
        // state the preview has to cope with.
        chat.disconnectChat()
        idle()
        logIn("7")

        // A VIEW intent carrying the group id as a query parameter makes the home activity start
        // GroupActivity, which is then built from that recorded intent.
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.contoso.example/groups?groupId=$url")))
            .setup().get()
        idle()
        val group = Robolectric.buildActivity(GroupActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        // GroupActivity shows the join sheet as a dialog, so the test fetches it as the latest
        // dialog.
        val sheet = ShadowDialog.getLatestDialog() as GroupJoinBottomSheet
        assertEquals(url, sheet.pageVM!!.chatChannel!!.getChannelUrl())
        // Three items for the three joined members, with no extra count pill.
        assertEquals(3, sheet.viewBinding!!.memberList.adapter!!.itemCount)

        sheet.viewBinding!!.groupJoinButton.performClick()
        idle()

        // Joining is checked on the in-memory service itself: user 7 must appear exactly once,
        // with JOINED state.
        assertEquals(MemberState.JOINED, InMemoryChatService.getChannel(url)!!.members.single { it.userId == "7" }.memberState)
        // After the join, GroupActivity starts the chat window, identified by a route extra and
        // the group id inside a params bundle.
        val chatWindow = shadowOf(group).nextStartedActivity
        assertEquals("GroupChatWindow", chatWindow.getStringExtra("route"))
        assertEquals(url, chatWindow.getBundleExtra("params")!!.getString("groupId"))
    }

    /**
     * Runs every task queued on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
