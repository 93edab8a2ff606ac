package common

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper

class MessageActionHandler(
  val profileFeature: ProfileFeature,
  private val resourceProvider: ResourceProvider
) {

  var flags: MessageActionState? = null

  init {
    ChatHelper()
  }

  fun handleConnectionStatus() {

    //If the user ID is already present we route to the chat screen
    flags?.userId()?.let { userId ->
      runAction("")
      // A missing origin is reported as "profile", and the status checks below are skipped.
      val source = flags?.origin()?.let { originSource ->
        if (originSource == "reaction_bottom_sheet") "reaction_bottom_sheet" else "profile"
      } ?: "profile"
      flags?.navigator()?.openDMChat(OneToOneChatFlowState(userId, true, source))
      return
    }

    // A null flags or status falls to the else branch and is treated as neither blocked state.
    when (flags?.connectionStatus()) {
      //If the user is blocked, we show an error message
      SocialHelper.ConnectionStatus.BLOCK -> {
        runAction("blocked_other_user")
        flags?.navigator()?.showWarning(resourceProvider.getString(R.string.message_cant_send_blocked))
      }
      //If the user is blocked by other user, we show an error message
      SocialHelper.ConnectionStatus.BLOCKED_BY -> {
        runAction("got_blocked")
        flags?.navigator()?.showWarning(resourceProvider.getString(R.string.message_cant_send_blocked_by))
      }
      else -> {
        runAction("")
        // Any origin other than the reaction sheet, including none, is reported as "profile".
        val source = flags?.origin()?.let { originSource ->
          if (originSource == "reaction_bottom_sheet") "reaction_bottom_sheet" else "profile"
        } ?: "profile"
        //If no conditions above are present, we navigate to message request form
        flags?.contactId()
          ?.let { flags?.navigator()?.openMessageRequestForm(MessageRequestFormFlowstate(it, source, source)) }
      }
    }
  }

  private fun runAction(errorMessage: String) {
    // Tracking runs inside BlockRunner, so analytics calls stay apart from the navigation that
    // follows.
    BlockRunner.runBlock {
      ChatAnalytics.track(
        profileFeature, flags?.origin() ?: "", errorMessage,
        flags?.contactId()?.toLong() ?: -1L, null, null, null, "",
        flags?.typeId()?.let { NumberParser.valueOf(it)?.toInt() } ?: -1,
        flags?.label() ?: "",
        flags?.connectionStatus()?.text ?: "",
        sdkToken = flags?.sdkToken() ?: ""
      )
    }
  }

  interface ChatNavigator {
    fun openDMChat(oneToOneChatFlowState: FlowState)
    fun openMessageRequestForm(messageRequestFormFlowstate: FlowState)
    fun showWarning(warningMessage: String)
  }
}
