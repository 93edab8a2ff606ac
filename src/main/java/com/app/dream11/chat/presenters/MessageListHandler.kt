/*
 * Handles a fetched batch of messages. It first marks messages as read, then converts the batch
 * into message view models for the current user, and finally adds them to the bottom of the
 * presenter's chat window.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.interfaces.IMessage

internal class MessageListHandler(private val presenter: BaseChatWindowPresenter<*>) :
  (List<IMessage>) -> Unit {
  override fun invoke(messages: List<IMessage>) {
    presenter.markMessagesAsRead()
    val chatWindowMessageVMs =
      presenter.chatWindowMessagingHelper.convertToMessageVM(
        messages,
        presenter as IMessageHandler,
        presenter.resourceProvider,
        presenter.user?.userId ?: ""
      )
    presenter.addListOfMessages(
      chatWindowMessageVMs,
      ListDirection.BOTTOM,
      presenter.chatWindowVM,
      false
    )
  }
}
