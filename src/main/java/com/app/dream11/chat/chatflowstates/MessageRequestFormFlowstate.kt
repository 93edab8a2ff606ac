/*
 * Puts the target user id, the source and the entry into the START_DM_RN flow state's extras.
 */
package com.app.dream11.chat.chatflowstates

import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Opens the form for a first message (a message request) to a user not yet chatting with the signed-in one. */
class MessageRequestFormFlowstate(userId: Int, source: String, entry: String) : FlowState(FlowStates.START_DM_RN) {
    init {
        putExtra("userId", userId)
        // The source key comes from AppConstants, while the two others are literal.
        putExtra(AppConstants.SOURCE, source)
        putExtra("entry", entry)
    }
}
