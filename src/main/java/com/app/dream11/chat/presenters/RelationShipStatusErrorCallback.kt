/*
 * Handles a failed opponent-information lookup for a one-to-one chat. On a first load (not a
 * refresh) it records the chat-opened event. On every call it then shows the mapped error, updates
 * the ellipsis visibility and disables the bottom area.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IOneToOneChatChannel

internal class RelationShipStatusErrorCallback(
  private val isRefresh: Boolean,
  private val presenter: OneToOneChatWindowPresenter,
  private val chatChannel: IOneToOneChatChannel
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    if (!isRefresh) {
      presenter.chatEventHelper!!.trackChatOpenedEvent(
        presenter.sourceNameFromFlowState,
        false,
        presenter.hasProfilePic(chatChannel.channelProfileUrl),
        presenter.getContestIdFlowState()
      )
    }
    presenter.postError(presenter.leagueListingFeature!!.mapError(throwable))
    presenter.updateEllipseVisiblity()
    presenter.disableBottom()
  }
}
