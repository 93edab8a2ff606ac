package shared

import android.content.Context
import com.app.dream11.social.SocialHelper
import common.MessageButtonClickHelper

/** What a message button was pressed for: the user, how the two are connected, the chat they have, if any. */
data class MessageButtonFlags(
    val connectionStatus: SocialHelper.ConnectionStatus,
    val channelUrl: String?,
    val teamName: String?,
    val userId: Int,
    val userGuid: String?,
    val profileUrl: String?,
    val handler: MessageButtonClickHelper.MessageButtonClickHandler,
    val context: Context?,
    val source: String,
    val entry: String
)
