/*
 * Builds the GROUP_CHAT flow state from the chat URL and the opener's options. The constructor
 * writes them into extras, and the getters read them back with defaults. @JvmOverloads gives Java
 * callers one constructor per trailing default.
 */
package com.app.dream11.chat.chatflowstates

import com.app.dream11.utils.FlowStates

/**
 * Opens a group chat window. What the opener asks for (contest, leaderboard entry, menu bar,
 * minimize button, entry point) is kept in the extras under BaseChatFlowState's keys, so a host
 * that reads the extras sees the same values as the getters below.
 */
class GroupChatFlowState @JvmOverloads constructor(
    chatUrl: String,
    screenName: String,
    contestId: String? = "",
    isGroupLeaderboard: Boolean = false,
    isMinimizeButtonVisible: Boolean = false,
    showMenuBar: Boolean = true,
    showGroupLeaderboard: Boolean = false,
    contestChatType: String = "none",
    entryPoint: String = "",
    routeName: String? = null
) : BaseChatFlowState(chatUrl, FlowStates.GROUP_CHAT, screenName, routeName) {

    init {
        // A null contest id (deep links) is left out of the extras.
        if (contestId != null) {
            putExtra(BaseChatFlowState.argContestId, contestId)
        }
        putExtra(BaseChatFlowState.argIsOpenGroupLeaderBoard, isGroupLeaderboard)
        putExtra(BaseChatFlowState.argIsMinimizeButton, isMinimizeButtonVisible)
        putExtra(BaseChatFlowState.argShouldShowMenuBar, showMenuBar)
        putExtra(BaseChatFlowState.argShowGroupLeaderboardEntry, showGroupLeaderboard)
        putExtra(BaseChatFlowState.argContestChatType, contestChatType)
        putExtra(BaseChatFlowState.argEntryPointKey, entryPoint)
    }

    /**
     * Null when the opener passed a null contest id; the default is an empty string, which is
     * stored.
     */
    val contestId: String?
        get() = getString(BaseChatFlowState.argContestId)

    /**
     * Reads true when the extra is missing, matching the constructor's default for showMenuBar.
     */
    val shouldShowMenubar: Boolean
        get() = getBoolean(BaseChatFlowState.argShouldShowMenuBar, true)

    /**
     * The opener waits on the minimize promise only when it showed the minimize button.
     */
    val shouldResolveMinimizePromise: Boolean
        get() = showMinimizeButton()

    /**
     * Reads false when the extra is missing, as the constructor's default does;
     * shouldResolveMinimizePromise reads the same flag.
     */
    fun showMinimizeButton(): Boolean = getBoolean(BaseChatFlowState.argIsMinimizeButton, false)
}
