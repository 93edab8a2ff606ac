/*
 * Drives the app end to end through its real UI on the JVM: the launcher home, then the chat inbox
 * and a group chat window, each reached by a dispatched touch. The React bridge and native maps
 * are shadowed and the bridge package instrumented. This lets showNativeView create the app's
 * native view managers directly with the props JavaScript would pass. An in-memory chat service is
 * seeded with one group and one message before the chat screens appear. After each step, await
 * pumps the main looper until the expected UI exists. assertUsable and faults then walk the view
 * tree and list every control that is zero-sized or off the screen.
 */
package com.app.dream11.dream11

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.ui.BaseChatWindowFragment
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.react.ShadowNativeMaps
import com.app.dream11.react.ShadowReactBridge
import com.app.dream11Pro.R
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
import o.ChatListBinding
import o.ReactPackageList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Walks from the program's start by touch on a phone of 360 by 740 dp, drawn with native graphics:
 * the home screen; the chat inbox that JavaScript's chat tab shows in it; a touch on a chat's row,
 * which opens the chat's window (which JavaScript shows for the route); a touch on the window's menu
 * button, which opens the group's menu. On each screen every control and text is more than 0 px and on
 * the screen, and each touch at a control's centre reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestDreamApplication::class, qualifiers = "w360dp-h740dp",
    shadows = [ShadowReactBridge::class, ShadowNativeMaps.Readable::class, ShadowNativeMaps.Writable::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
/**
 * Native graphics mode makes the pixel sizes and positions that faults checks come from real
 * drawing and text measurement.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartWalkTest {

    /** A React screen: the fragment that holds JavaScript's native views, on its own background. */
    class ReactScreen : Fragment() {
        /**
         * Gives a React screen a plain white container; showNativeView adds the native view into
         * it once the fragment is committed.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { setBackgroundColor(Color.WHITE) }
    }

    /** Runs frames and the chat service's answers until what is awaited holds (or 10 s pass). */
    private fun await(what: String, condition: () -> Boolean) {
        // Polls against a 10 s wall-clock deadline. Each pass advances the main looper by one 16
        // ms frame, then sleeps 10 ms so background threads get time to post their results.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        // One more second of looper time after the loop lets follow-up work settle before the
        // final check, whose failure message is what.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(what, condition())
    }

    /** The controls and texts shown under root that are 0 px or, wholly or partly, off the screen. */
    private fun faults(root: View, screen: IntArray, inScroll: Boolean = false, out: MutableList<String> = mutableListOf()): List<String> {
        // Only shown views are checked, meaning the view and all its ancestors are visible. A view
        // counts as a control when it has a click listener or is a TextView with non-blank text.
        // Size is tested before position, and only the first failing rule is reported per view.
        // Faults accumulate in the one out list shared through the recursion.
        if (!root.isShown) return out
        val at = IntArray(2).also { root.getLocationOnScreen(it) }
        if (root.hasOnClickListeners() || root is TextView && root.text.isNotBlank()) {
            // The name is the view's id entry, or else its class plus its parent's id entry; a
            // TextView with no id under a parent with id title_bar prints as "TextView in
            // title_bar".
            val name = if (root.id != View.NO_ID) root.resources.getResourceEntryName(root.id)
                else root.javaClass.simpleName + ((root.parent as? View)?.takeIf { it.id != View.NO_ID }?.let { " in " + it.resources.getResourceEntryName(it.id) } ?: "")
            val text = (root as? TextView)?.text ?: ""
            when {
                // Either dimension at 0 fails, so a laid-out 200x0 view is still reported.
                root.width == 0 || root.height == 0 -> out += "$name \"$text\" is ${root.width}x${root.height} px"
                // On a 360 px wide screen, a view at x=300 that is 100 px wide fails because
                // 300+100 > 360. The vertical test is skipped inside scrolling containers, where
                // rows below the fold are expected.
                at[0] < 0 || at[0] + root.width > screen[0] || !inScroll && (at[1] < 0 || at[1] + root.height > screen[1]) ->
                    out += "$name \"$text\" at ${at[0]},${at[1]} ${root.width}x${root.height} is off the ${screen[0]}x${screen[1]} screen"
            }
        }
        if (root is ViewGroup) {
            // Once any ancestor scrolls, every descendant inherits inScroll, so views nested in a
            // list row also skip the vertical test.
            val scrolls = inScroll || root is RecyclerView || root is ScrollView || root is NestedScrollView
            for (i in 0 until root.childCount) faults(root.getChildAt(i), screen, scrolls, out)
        }
        return out
    }

    private fun assertUsable(window: View) {
        // Bounds come from the root view of the view's own window; for a dialog that is the
        // dialog's decor view, not the home's.
        val screen = intArrayOf(window.rootView.width, window.rootView.height)
        // Comparing against an empty list makes a failure print every fault found, not only the
        // first.
        assertEquals(emptyList<String>(), faults(window, screen))
    }

    /** A finger's touch at the centre of view, through its window; the view is on the screen and more than 0 px. */
    private fun tap(view: View) {
        // Refuses to tap a view that is zero-sized or off screen; a view that isn't shown yields
        // no faults and so is not refused here.
        assertEquals(emptyList<String>(), faults(view, intArrayOf(view.rootView.width, view.rootView.height)))
        // Window coordinates are used because the event goes to the window's root view, whose
        // touch coordinates are window-relative.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Aims at the centre: a 56 px wide button at window x 280 is hit at x 308.
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        // Down and up share one down time and are 50 ms apart, a short tap; sending both through
        // the root lets every parent intercept as in a real touch.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        // On ACTION_UP the click itself is posted rather than run, so the looper must advance
        // before its effects can be seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Joins all TextView texts below view depth-first with spaces, so contains() can find a string
     * anywhere under a row or a screen; non-text leaves add empty strings.
     */
    private fun text(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { text(view.getChildAt(it)) }
        else -> ""
    }

    /** The data binding of type under view. */
    private fun <T> binding(view: View, type: Class<T>): T? =
        DataBindingUtil.getBinding<ViewDataBinding>(view)?.takeIf(type::isInstance)?.let(type::cast)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { binding(group.getChildAt(it), type) } }

    /** JavaScript's native view manager viewManager with its props, shown in a new React screen on the home. */
    private fun showNativeView(home: ReactHomeActivity, viewManager: String, props: JavaOnlyMap): ReactScreen {
        // Does what the React host does for a native component. A new ReactScreen is committed
        // into the home's content frame, and the view manager registered under viewManager is
        // looked up among the app's packages. The view it creates from props becomes the screen's
        // only child.
        val screen = ReactScreen()
        // commitNow commits synchronously, so requireView() below already has the fragment's view.
        home.supportFragmentManager.beginTransaction().add(R.id.content_frame, screen).commitNow()
        val react = ReactApplicationContext(home)
        // single fails the test if no manager, or more than one, has that name.
        val manager = ReactPackageList(emptyList(), ReactPackageList.APP_VIEW_MANAGERS).createViewManagers(react).single { it.name == viewManager }
        (screen.requireView() as ViewGroup).addView(manager.createView(11, ThemedReactContext(react, home), ReactStylesDiffMap(props), null, null))
        return screen
    }

    @Test
    fun walksFromTheStartByTouch() {
        // The launcher must be the React home; the cast fails otherwise.
        val home = ShowStart.launch() as ReactHomeActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(text(home.window.decorView).contains("React Native root: d11_react_native"))
        // Checked before any chat state exists, so a fault here lies in the home itself.
        assertUsable(home.window.decorView)

        // signed in to chat, with a group that has a message
        val prefs = DataHolderFactory.getInstance().provider.device.getStorageProvider().preferences
        // The in-memory service keeps its state between tests, so it is cleared first. Then one
        // group is made, with user 7 as operator and user 8 as a plain member.
        InMemoryChatService.reset()
        InMemoryChatService.createChannel("group-1", "GROUP_CHAT", "Friends", mapOf("7" to Role.OPERATOR, "8" to Role.NONE))
        // Marks the chat SDK initialised and gives it an app id; the next lines sign in user 7
        // with its token, all before connectChat runs.
        ServiceFactory.getInstance().serviceProvider.appService.config.putBoolean("can_sendbird_SDKInitialised", true)
        DataHolderFactory.getInstance().provider.device.storage.configStore.putString(ConfigKeys.getSendbirdAppIdKey(), "app-1")
        listOf("user_id" to "7", "sb_user_id" to "7", "sb_user_token" to "token-7").forEach { prefs.putString(it.first, it.second) }
        prefs.setPushTokenRegistered(true)
        // test() subscribes to the connection stream; idling the looper lets the connection
        // complete on the main thread.
        ChatInjector.getComponent().getChatFeature().connectChat().test()
        shadowOf(Looper.getMainLooper()).idle()
        // Sent as the signed-in user 7 into group-1, so the inbox row later shows this text.
        InMemoryChatService.getChannel("group-1")!!.sendUserMessage(UserMessageCreateParams("see you at 8"), null)
        shadowOf(Looper.getMainLooper()).idle()
        SendbirdChat.disconnect(null)
        shadowOf(Looper.getMainLooper()).idle()
        // the native views lay themselves out again on every frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true)

        // the chat tab: JavaScript's <NativeView route="Chat"> shows the inbox
        val tab = showNativeView(home, "NativeView", JavaOnlyMap.of("route", "Chat"))
        // The inbox is a child fragment tagged Chat inside the React screen's fragment; the cast
        // fails if the route produced another fragment.
        val inbox = tab.childFragmentManager.findFragmentByTag("Chat") as ChatListFragment
        // The inbox's views are reached through the first matching data binding found anywhere
        // under its root.
        val inboxViews = binding(inbox.requireView(), ChatListBinding::class.java)!!
        val list = inboxViews.chatRecyclerView
        // Rows are bound asynchronously, so the test waits for one. Only attached child views are
        // searched, not adapter items that have no view.
        await("the inbox lists the chat") { (0 until list.childCount).any { text(list.getChildAt(it)).contains("see you at 8") } }
        // Checked once the rows exist, so the rows' texts are included.
        assertUsable(home.window.decorView)

        // a touch on the inbox's button opens its menu (start a DM, create a group)
        tap(inboxViews.floatingActionButton)
        // The dialog is found by tag on the activity's fragment manager; the condition requires
        // its window to be shown, not just the fragment added.
        await("the touch opens the inbox's menu") { (home.supportFragmentManager.findFragmentByTag("group_list_fab_action_dialog") as DialogFragment?)?.dialog?.window?.decorView?.isShown == true }
        val menu = home.supportFragmentManager.findFragmentByTag("group_list_fab_action_dialog") as DialogFragment
        // Checked in the dialog's own window, whose decor view is separate from the home's.
        assertUsable(menu.dialog!!.window!!.decorView)
        menu.dismiss()

        // a touch on the chat's row opens its window's route, which JavaScript shows
        tap((0 until list.childCount).map { list.getChildAt(it) }.single { text(it).contains("see you at 8") })
        // The row's click changes the home's current route. The window is then shown by hand, as
        // the React host would for that route, with the group id as params.
        assertEquals("GroupChatWindow", home.currentRoute)
        val chat = showNativeView(home, "NativeChatWindowView", JavaOnlyMap.of("route", "GroupChatWindow", "params", JavaOnlyMap.of("groupId", "group-1")))
        // Waits until the window has loaded the channel and lists the message.
        await("the window shows the chat") { chat.childFragmentManager.findFragmentByTag("GroupChatWindow")?.view?.let { text(it).contains("see you at 8") } == true }
        val window = chat.childFragmentManager.findFragmentByTag("GroupChatWindow") as BaseChatWindowFragment<*>
        // A non-null channel shows the presenter resolved group-1 from the chat service.
        assertTrue((window.getChatWindowPresenter() as BaseChatWindowPresenter<*>).chatChannel != null)
        assertUsable(home.window.decorView)

        // a touch on the window's menu button opens the group's menu (mute, exit ...)
        tap(window.requireView().findViewById(R.id.groupToolbarMenu))
        // The group's menu is another dialog fragment on the activity's manager, found by its own
        // tag and checked in its own window.
        await("the touch opens the group's menu") { (home.supportFragmentManager.findFragmentByTag("message_actions_dialog") as DialogFragment?)?.dialog?.window?.decorView?.isShown == true }
        assertUsable((home.supportFragmentManager.findFragmentByTag("message_actions_dialog") as DialogFragment).dialog!!.window!!.decorView)
    }
}
