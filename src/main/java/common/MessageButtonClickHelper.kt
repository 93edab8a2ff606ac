/*
 * Two steps: openChat stores the flags, then execute acts on them through the handler they carry.
 * execute does nothing before openChat, and it checks block status before the channel URL, so a
 * blocked pair never opens even an existing chat.
 */
package common

import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import com.app.dream11Pro.R
import shared.MessageButtonFlags

/**
 * Acts on a message button (a row of the who-reacted sheet): nothing opens while either user has
 * blocked the other (a warning says so); a chat that exists opens; else the message request form
 * for the user opens.
 */
class MessageButtonClickHelper {

    /**
     * Callbacks into the screen that shows the outcome.
     */
    interface MessageButtonClickHandler {
        fun showWarning(msg: String)
        fun showError(errorModel: ErrorInfo)
        fun showProgressBar(show: Boolean)
        fun openDMChat(state: FlowState)
        fun openMessageRequestForm(state: FlowState)
    }

    private var flags: MessageButtonFlags? = null

    fun openChat(flags: MessageButtonFlags) {
        this.flags = flags
    }

    fun execute() {
        val flags = flags ?: return
        val channelUrl = flags.channelUrl
        when {
            flags.connectionStatus == SocialHelper.ConnectionStatus.BLOCK ||
                flags.connectionStatus == SocialHelper.ConnectionStatus.BLOCKED_BY ->
                flags.handler.showWarning(flags.context?.getString(R.string.message_button_blocked).orEmpty())
            // A null or empty channel URL falls through to the request form.
            !channelUrl.isNullOrEmpty() -> flags.handler.openDMChat(OneToOneChatFlowState(channelUrl, false, flags.source))
            else -> flags.handler.openMessageRequestForm(MessageRequestFormFlowstate(flags.userId, flags.source, flags.entry))
        }
    }
}
