/*
 * Applies a successful opponent-information response to the one-to-one chat screen. Unless this is
 * a refresh, it first records the chat-opened event with the user's status. It then sets the
 * toolbar subtitle, hides the input bar and bottom CTA, and pushes head-to-head data. Finally it
 * stores the relationship status and user GUID on the presenter before the presenter rebuilds the
 * UI from that status.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery

internal class RelationShipStatusLoadedCallback(
  private val isRefresh: Boolean,
  private val presenter: OneToOneChatWindowPresenter,
  private val chatChannel: IOneToOneChatChannel,
  private val oneToOneChatVM: OneToOneChatVM
) : (GetOpponentInformationForChatWindowQuery.Data) -> Unit {
  override fun invoke(data: GetOpponentInformationForChatWindowQuery.Data) {
    val relationshipState = data.user.relationStatus
    if (!isRefresh) {
      presenter.chatEventHelper!!.trackChatOpenedEvent(
        presenter.sourceNameFromFlowState,
        false,
        presenter.hasProfilePic(chatChannel.channelProfileUrl),
        presenter.contestIdFlowState,
        presenter.getUserStatus(chatChannel, relationshipState)
      )
    }
    // The score is shown only when it truncates to a positive integer: a null score, or 0.7 (toInt
    // gives 0), selects the message without a score.
    oneToOneChatVM.chatToolbarVM
      .subtitle
      .set(
        if (data.user.skillScoreTotal?.totalScore?.toInt() ?: 0 > 0)
          presenter.resourceProvider!!.values(
            R.string.main_social_oneToOneChat_headerMessageWithScore,
            data.user.skillScoreTotal?.totalScore.toString()
          )
        else
          presenter.resourceProvider!!.values(R.string.main_social_oneToOneChat_headerMessageWithoutScore)
      )
    oneToOneChatVM.shouldShowChatInputbar.set(false)
    presenter.updateH2HData(
      oneToOneChatVM,
      data.user.headToHeadScore
    )
    (presenter.pageVM)?.shouldShowBottomCTA?.set(false)

    presenter.connectionStatus = data.user.relationStatus
    presenter.userGuid = data.user.userGuid
    val status = data.user.relationStatus

    // With no relationship status, handleUI is skipped and the bottom area is disabled instead.
    status?.let {
      presenter.handleUI(chatChannel, it)
    } ?: presenter.disableBottom()
  }
}
