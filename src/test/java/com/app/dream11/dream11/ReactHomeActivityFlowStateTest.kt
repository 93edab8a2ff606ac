/*
 * Tests how flow states posted by the chat are opened. The helper opened() builds a bare
 * BaseActivity, calls performFlowOperation on it, and starts whatever activity the resulting
 * intent names, using that same intent, as a native caller would. The invite test uses the
 * in-memory chat service and a trampoline io scheduler, so chat calls finish on the test thread.
 * In it, user 5 creates a group and user 7 joins it through the join sheet. Profile and contest
 * flows set currentRoute in the React home without starting another activity, while group details
 * are forwarded from GroupActivity to ReactHomeActivity with a route and params.
 * RxJavaPlugins.reset after each test undoes the scheduler override.
 */
package com.app.dream11.dream11

import android.os.Looper
import com.app.dream11.chat.SendbirdChatFeature
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState
import com.app.dream11.chat.chatflowstates.GroupDetailsFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.chat.groups.GroupActivity
import com.app.dream11.chat.groups.GroupJoinBottomSheet
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FlowState
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.SendbirdChat
import com.sendbird.android.user.MemberState
import common.ChatInjector
import common.ConfigKeys
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The flow states that the chat posts, opened as their callers open them (C9, C15, C20, D10). */
@RunWith(RobolectricTestRunner::class)
class ReactHomeActivityFlowStateTest {
    /**
     * A getter, so every use reads the preferences from the current data holder.
     */
    private val prefs get() = DataHolderFactory.getInstance().provider.device.getStorageProvider().preferences

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The activity that the flow's caller opens from a native screen, with the intent that it builds. */
    private fun opened(flowState: FlowState): BaseActivity {
        val caller = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        caller.performFlowOperation(flowState)
        val intent = shadowOf(caller).nextStartedActivity
        // The class comes from the intent's component name, so the unchecked cast holds for any
        // BaseActivity subclass the flow chooses.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<BaseActivity>, intent).setup().get()
    }

    /**
     * Disconnects the current chat user first, so the next connectChat connects as the given user.
     * It then stores that user's app id, chat id and token, for example "token-7" for user "7".
     */
    private fun logIn(userId: String) {
        SendbirdChat.disconnect(null)
        prefs.putString("user_id", userId)
        prefs.putString("sb_user_id", userId)
        prefs.putString("sb_user_token", "token-$userId")
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun anInviteToAGroupMadeInTheAppOpensTheJoinSheetAndJoiningOpensItsChat() {
        // Trampoline runs io work at once on the calling thread, so the test's idle calls find the
        // chat calls finished.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The in-memory chat service is shared, so it is reset to drop channels and members left
        // by other runs.
        InMemoryChatService.reset()
        // Stored values that the chat feature finds already set: the SDK counted as initialised,
        // an app id and a registered push token.
        ServiceFactory.getInstance().serviceProvider.appService.config.putBoolean("can_sendbird_SDKInitialised", true)
        DataHolderFactory.getInstance().provider.device.storage.configStore.putString(ConfigKeys.getSendbirdAppIdKey(), "app-1")
        prefs.setPushTokenRegistered(true)
        val component = ChatInjector.getComponent()
        // Reads the private chatFeature field of the injector's component, so the test drives the
        // same feature instance that the app's screens use.
        val chat = component.javaClass.getDeclaredField("chatFeature").apply { isAccessible = true }.get(component) as SendbirdChatFeature
        logIn("5")
        chat.connectChat().test()
        idle()
        val created = chat.requestGroupCreate("Weekend League", "friends", null, "GROUP").test()
        idle()
        // single() fails unless the create call emitted exactly one value.
        val url = created.values().single().getChannelUrl()

        // The app's user is connected, as the chat list connects it, when the invite comes.
        logIn("7")
        chat.connectChat().test()
        idle()
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        home.performFlowOperation(GroupInvitePopupFlowState(url))
        idle()
        val sheet = ShadowDialog.getLatestDialog() as GroupJoinBottomSheet
        sheet.viewBinding!!.groupJoinButton.performClick()
        idle()

        // single also fails if user "7" appears more than once, or not at all, among the channel's
        // members.
        assertEquals(MemberState.JOINED, InMemoryChatService.getChannel(url)!!.members.single { it.userId == "7" }.memberState)
        assertEquals("GroupChatWindow", home.currentRoute)
    }

    @Test
    fun profileAndContestFlowsOpenInTheReactRoot() {
        val home = opened(ProfileHolderFlowState(42, "guid-42", "chat_reaction")) as ReactHomeActivity
        assertEquals("PROFILE_HOLDER", home.currentRoute)

        home.performFlowOperation(CreatePrivateContestFlowState().apply { putExtra("channelUrl", "g-1") })
        assertEquals("PrivateContest", home.currentRoute)
        // Both flows open in the same home, so no further activity is started.
        assertTrue(shadowOf(home).nextStartedActivity == null)
    }

    @Test
    fun groupDetailsAreHandedToTheReactHome() {
        val group = opened(GroupDetailsFlowState("g-9")) as GroupActivity

        val home = shadowOf(group).nextStartedActivity
        assertEquals(ReactHomeActivity::class.java.name, home.component!!.className)
        assertEquals("GroupDetails", home.getStringExtra("route"))
        // The group id travels inside the "params" bundle, not as a top-level extra.
        assertEquals("g-9", home.getBundleExtra("params")!!.getString("groupId"))
        assertTrue(group.isFinishing)
    }
}
