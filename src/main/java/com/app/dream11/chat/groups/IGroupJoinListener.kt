/*
 * A single callback, called with the flow state of the joined group.
 */
package com.app.dream11.chat.groups

import com.app.dream11.chat.chatflowstates.GroupChatFlowState

/** Told by the group-join sheet which group chat to open once the user is in the group. */
interface IGroupJoinListener {
    fun onGroupJoin(flowState: GroupChatFlowState)
}
