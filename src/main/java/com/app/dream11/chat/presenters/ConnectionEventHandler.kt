/*
 * Mirrors the chat connection state into the page view model and, after a reconnect, catches up on
 * messages missed while offline. It is invoked once per ConnectionEvent, and only the two success
 * events mark the page as connected.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.viewmodels.BaseChatWindowVM

internal class ConnectionEventHandler(
  private val pageVM: BaseChatWindowVM,
  private val presenter: BaseChatWindowPresenter<*>
) : (ConnectionEvent) -> Unit {
  override fun invoke(connectionEvent: ConnectionEvent) {
    // Any other event, such as a disconnect, sets the flag to false.
    pageVM.isConnectedWithSendbird.set(
      connectionEvent == ConnectionEvent.CONNECTION_SUCCESS ||
        connectionEvent == ConnectionEvent.RECONNECTION_SUCCESS
    )
    if (connectionEvent == ConnectionEvent.RECONNECTION_SUCCESS) {
      // After a reconnect, load the messages newer than the last one shown
      if (presenter.isLastPageInMemory()) {
        // Fetching happens only when the newest page is in memory. It starts after the timestamp
        // of the last shown message, and the results go to MessageListHandler.
        pageVM.getLastMessage()?.let { cachedMessageVM ->
          presenter.chatChannel?.fetchNextMessages(
            cachedMessageVM.iMessage.messageTimestamp,
            presenter.socialFeature.areReactionsShownInChat()
          )?.subscribe(MessageListHandler(presenter), CheckForMessageChangesErrorHandler)
        }
      }
      // This runs on every reconnect, even when no fetch was started.
      presenter.checkForMessageChanges()
    }
  }
}
