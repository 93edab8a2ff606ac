/*
 * Runs one native action per trigger key sent from JavaScript, and is shaped as a no-argument
 * function so it can be handed to whatever schedules it. invoke switches on key, reads the current
 * activity from impl's React context, and acts only when that activity is a ReactHomeActivity,
 * taking per-event values from map. The chat-tab keys also set ChatFocusState and reach the chat
 * list fragment through findChatList. An unmatched key does nothing.
 */
package com.app.dream11.react

import com.app.dream11.chat.chatlist.ChatListFragment
import androidx.fragment.app.FragmentManager
import com.app.dream11.dream11.ReactHomeActivity
import common.ChatFocusState
import java.io.Serializable
import java.util.HashMap

internal class TriggerFromNativeAction(
    private val key: String,
    private val impl: D11ReactJSIModuleImpl,
    private val map: HashMap<String, Serializable>,
    private val chatListFragmentClassName: String
) : () -> Unit {

    override fun invoke() {
        when (key) {
            "BOTTOM_TABS_READY" -> {
                val currentActivity = impl.reactContext.currentActivity
                if (currentActivity is ReactHomeActivity) {
                    currentActivity.showBottomTabs()
                }
            }
            "HOME_RN_BOTTOM_TAB_FOCUSSED" -> {
                val currentActivity = impl.reactContext.currentActivity
                if (currentActivity is ReactHomeActivity) {
                    // map must hold a Boolean under isHomeVisible, because a missing or
                    // non-Boolean value makes this cast throw.
                    currentActivity.setHomeVisible(map["isHomeVisible"] as Boolean)
                }
            }
            "CHAT_TAB_IN_FOCUS" -> {
                // The focus flag is set before the activity check, so it changes even when another
                // activity is in front.
                ChatFocusState.setChatTabFocus(true)
                val currentActivity = impl.reactContext.currentActivity
                if (currentActivity is ReactHomeActivity) {
                    // The fragment is looked up by the tag passed in as chatListFragmentClassName,
                    // or, as NativeFrameLayout shows it, among the fragments of the screen's fragments.
                    val chatListFragment = findChatList(currentActivity.supportFragmentManager)
                    // If no fragment is found, the refresh is skipped silently and only the focus
                    // flag has changed.
                    if (chatListFragment is ChatListFragment) {
                        chatListFragment.refreshPage()
                    }
                }
            }
            "SEND_NOTIFICATION_COUNT_EVENT" -> {
                val currentActivity = impl.reactContext.currentActivity
                if (currentActivity is ReactHomeActivity) {
                    // Nothing is done for this event.
                }
            }
            "CHAT_TAB_LOST_FOCUS" -> {
                // This is cleared before the lookup, mirroring CHAT_TAB_IN_FOCUS, so the flag is
                // false even if no chat list is found.
                ChatFocusState.setChatTabFocus(false)
                val currentActivity = impl.reactContext.currentActivity
                if (currentActivity is ReactHomeActivity) {
                    val chatListFragment = findChatList(currentActivity.supportFragmentManager)
                    if (chatListFragment is ChatListFragment) {
                        chatListFragment.disconnectSenbird()
                    }
                }
            }
            "CHAT_WINDOW_IN_FOCUS" -> {
                val currentActivity = impl.reactContext.currentActivity
                if (currentActivity is ReactHomeActivity) {
                    // groupId must be a String in map, otherwise the cast throws before focus is
                    // set.
                    val groupID = map["groupId"] as String
                    currentActivity.setChatWindowFocus(true, groupID)
                }
            }
            "CHAT_WINDOW_LOST_FOCUS" -> {
                val currentActivity = impl.reactContext.currentActivity
                if (currentActivity is ReactHomeActivity) {
                    // Losing focus passes an empty group id instead of reading one from map.
                    currentActivity.setChatWindowFocus(false,"")
                }
            }
        }
    }

    /** The chat list under its class's tag, else the first one that a fragment of this manager hosts (NativeFrameLayout tags it with its route). */
    private fun findChatList(manager: FragmentManager): ChatListFragment? =
        manager.findFragmentByTag(chatListFragmentClassName) as? ChatListFragment
            ?: manager.fragments.firstNotNullOfOrNull { it as? ChatListFragment ?: findChatList(it.childFragmentManager) }
}
