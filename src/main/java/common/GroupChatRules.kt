/*
 * Keeps a process-wide set of group ids whose chat is open; only calls made in this process fill
 * it. Because the set holds one entry per id, opening a group twice and closing it once leaves
 * notifications allowed.
 */
package common

import com.app.dream11.chat.ProcessUtils
import com.app.dream11.dream11.DreamApplication
import o.MainProcessConnection
import java.util.Collections

/**
 * Whether a chat notification may be shown for a group: not while that group's chat window is
 * open (its messages are on screen). The home registers the chat window that JavaScript reports in
 * focus (ReactHomeActivity.setChatWindowFocus) through [onChatOpened] and [onChatClosed]; the push
 * process, which has no windows, asks the main process
 * (MainProcessServerService) and shows nothing when it cannot.
 */
object GroupChatRules {
    /**
     * Synchronized, so each add, remove and contains runs under one lock.
     */
    private val openGroups: MutableSet<String> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun onChatOpened(groupId: String) {
        openGroups.add(groupId)
    }

    @JvmStatic
    fun onChatClosed(groupId: String) {
        openGroups.remove(groupId)
    }

    @JvmStatic
    fun isNotificationAllowed(groupId: String): Boolean {
        if (!ProcessUtils.isPushProcess()) return groupId !in openGroups
        // The answer is whatever the callbacks have set by the time runWhenBound returns; the
        // failure callback and an untouched value both mean not allowed.
        var allowed = false
        MainProcessConnection.runWhenBound(DreamApplication.getInstance(),
            { allowed = MainProcessConnection.hasGroup(groupId) }, { allowed = false })
        return allowed
    }
}
