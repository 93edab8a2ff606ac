package common

import java.util.Collections

/**
 * Whether a chat notification may be shown for a group: not while that group's chat window is
 * open (its messages are on screen). The chat window registers itself through [onChatOpened] and
 * [onChatClosed].
 */
object GroupChatRules {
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
    fun isNotificationAllowed(groupId: String): Boolean = groupId !in openGroups
}
