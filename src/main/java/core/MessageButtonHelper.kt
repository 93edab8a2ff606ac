/*
 * sendFlags stores the pressed button's data, and dispatch acts on it, posting through that data's
 * RecommendationHelper. A dispatch before any sendFlags does nothing. The data stays stored after
 * dispatch, so a second dispatch posts again.
 */
package core

import android.content.Context
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.social.SocialHelper
import com.garmeza.feature.react.ReactRoute

/** What a message button on a suggested person was pressed with. */
data class MessageButtonData(
    val connectionStatus: SocialHelper.ConnectionStatus?,
    val userId: Int,
    val profileImage: String?,
    val profileId: String?,
    val statusText: String?,
    val rnRoute: ReactRoute?,
    val reactionHelper: RecommendationHelper,
    val context: Context,
    val feature: String,
    val source: String?,
    val displayName: String,
)

/**
 * Acts on a message button: nothing opens while either user has blocked the other; otherwise the
 * message request form for the user opens (ComponentEvent 4), as common.MessageActionHandler falls back to.
 */
class MessageButtonHelper {
    private var data: MessageButtonData? = null

    fun sendFlags(data: MessageButtonData) {
        this.data = data
    }

    fun dispatch() {
        val data = data ?: return
        when (data.connectionStatus) {
            // Blocking in either direction stops here. Any other status, null included, posts the
            // form event, with a null source sent as an empty string.
            SocialHelper.ConnectionStatus.BLOCK, SocialHelper.ConnectionStatus.BLOCKED_BY -> return
            else -> data.reactionHelper.post(
                ComponentEvent(4, MessageRequestFormFlowstate(data.userId, data.source ?: "", data.feature)),
            )
        }
    }
}
