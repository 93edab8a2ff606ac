/*
 * Packs a channel URL, a source and the chat-window flag into the ADD_PARTICIPANTS flow state's
 * extras for the screen it opens.
 */
package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Opens the screen that adds people to a group: the group's channel URL and where it was opened from. */
class AddParticipantsFlowState(channelUrl: String, source: String, isFromChatWindow: Boolean) :
    FlowState(FlowStates.ADD_PARTICIPANTS) {
    init {
        // The channel URL goes under BaseChatFlowState's group-id key, while the two others use
        // literal keys that the reading screen must match exactly.
        putExtra(BaseChatFlowState.argGroupId, channelUrl)
        putExtra("source", source)
        putExtra("isFromChatWindow", isFromChatWindow)
    }

    /** As a link opens it; no screen reads the link's two other flags. */
    @Suppress("UNUSED_PARAMETER")
    constructor(channelUrl: String, source: String, linkFlag: Boolean, linkFlag2: Boolean, isFromChatWindow: Boolean) :
        this(channelUrl, source, isFromChatWindow)
}
