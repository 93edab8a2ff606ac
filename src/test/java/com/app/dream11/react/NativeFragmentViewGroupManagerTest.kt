/*
 * Drives a React "NativeView" created with route Chat and checks that it opens a chat list showing
 * the last message of each channel. The in-memory chat service is first seeded with two group
 * channels that user 7 belongs to. The config and preferences the chat feature reads are stored,
 * and the test connects, sends one message per channel and disconnects. It then builds the home
 * activity and adds a bare fragment as the host screen. It creates the view through the app's
 * package list and adds it to that fragment's view. The view puts a ChatListFragment tagged with
 * the route into the host's child fragment manager, and the test polls that fragment's presenter
 * until two chats are listed or ten seconds pass.
 */
package com.app.dream11.react

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.Role
import com.sendbird.android.params.UserMessageCreateParams
import common.ChatInjector
import common.ConfigKeys
import o.ReactPackageList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** JavaScript's "NativeView" with route Chat (B16) shows the chat inbox of the chat service's chats (C2). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactBridge::class, ShadowNativeMaps.Readable::class, ShadowNativeMaps.Writable::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
class NativeFragmentViewGroupManagerTest {
    /**
     * Runs everything already queued on the Robolectric main looper; each step that posts work
     * needs this before the next step relies on its result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The React screen that hosts JavaScript's views. */
    class ReactScreen : Fragment() {
        // A bare FrameLayout is enough, because the test only needs a container to add the
        // NativeView to, inside a fragment whose child fragment manager can hold the chat list.
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: android.os.Bundle?) =
            FrameLayout(inflater.context)
    }

    @Test
    fun nativeViewWithRouteChatShowsTheInbox() {
        val prefs = DataHolderFactory.getInstance().provider.device.getStorageProvider().preferences
        InMemoryChatService.reset()
        // Both channels list user "7" as a member, the same id stored as user_id and sb_user_id
        // below, so both belong in that user's inbox.
        InMemoryChatService.createChannel("group-1", "GROUP_CHAT", "Friends", mapOf("7" to Role.NONE))
        InMemoryChatService.createChannel("group-2", "GROUP_CHAT", "Office", mapOf("7" to Role.NONE))
        // The SDK flag, the app id and the user preferences are all written before connectChat is
        // subscribed to, since the connection is made only once, straight after.
        ServiceFactory.getInstance().serviceProvider.appService.config.putBoolean("can_sendbird_SDKInitialised", true)
        DataHolderFactory.getInstance().provider.device.storage.configStore.putString(ConfigKeys.getSendbirdAppIdKey(), "app-1")
        listOf("user_id" to "7", "sb_user_id" to "7", "sb_user_token" to "token-7").forEach { prefs.putString(it.first, it.second) }
        prefs.setPushTokenRegistered(true)
        // test() subscribes to the connection; the idle() that follows lets its posted work finish
        // before any message is sent.
        ChatInjector.getComponent().getChatFeature().connectChat().test()
        idle()
        // One message per channel gives each channel a distinct last message, which the final
        // assertion looks for.
        InMemoryChatService.getChannel("group-1")!!.sendUserMessage(UserMessageCreateParams("see you at 8"), null)
        InMemoryChatService.getChannel("group-2")!!.sendUserMessage(UserMessageCreateParams("lunch?"), null)
        idle()
        SendbirdChat.disconnect(null)
        idle()
        val activity = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val screen = ReactScreen()
        // commitNow attaches the fragment synchronously, so requireView() already returns its
        // FrameLayout when the NativeView is added.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle()
        // NativeFrameLayout lays itself out again on every frame: frames come only when the clock moves
        ShadowChoreographer.setPaused(true)

        val context = ReactApplicationContext(activity.application)
        // Builds the app's view managers with no extra packages and picks the one named
        // NativeView; single() fails the test if there is none or more than one.
        val manager = ReactPackageList(emptyList(), ReactPackageList.APP_VIEW_MANAGERS).createViewManagers(context)
            .single { it.name == "NativeView" }
        // 11 is the React view tag, and the props carry only the route. That route is also the tag
        // under which the chat list fragment is found below.
        val view = manager.createView(11, ThemedReactContext(context, activity), ReactStylesDiffMap(JavaOnlyMap.of("route", "Chat")), null, null)
        (screen.requireView() as FrameLayout).addView(view)

        // The cast fails the test if the fragment under the route's tag is not a ChatListFragment.
        val inbox = screen.childFragmentManager.findFragmentByTag("Chat") as ChatListFragment
        // Chats load asynchronously, so the loop advances the paused main looper 100 ms at a time
        // and sleeps 10 ms to let background threads run. It stops once two chats are listed or
        // ten seconds have passed, and the assertion then decides.
        val deadline = System.currentTimeMillis() + 10_000
        while (inbox.presenter.pageVM?.chatListLiveVM?.chatList?.size != 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // The texts are compared as a set, so the order in which the two chats are listed doesn't
        // matter.
        assertEquals(setOf("see you at 8", "lunch?"), inbox.presenter.pageVM.chatListLiveVM.chatList.map { it.lastMessageText }.toSet())
    }
}
