/*
 * Handles a loaded page of newer messages: it clears the bottom loading flags, appends the
 * messages at the bottom and marks messages read once the newest message is present.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class NewerMessagesLoadedHandler<T>(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<T>
) : (List<ChatMessageVM>) -> Unit {
    override fun invoke(it: List<ChatMessageVM>) {
        // bottom pagination completed
        chatWindowVM.bottomPaginationVM.loading = false

        // updating last page as loaded
        presenter.isPaginationMessageLoadingInProgress = false
        // An empty page means nothing newer exists; this is evaluated before the new page is added
        // to the list.
        presenter.isLastPageInMemory = it.isEmpty() || presenter.isListContainsLastMessage()

        // adding reponse to list
        presenter.addListOfMessages(it, ListDirection.BOTTOM, chatWindowVM, false)

        // marking messages as read
        if (presenter.isListContainsLastMessage()) {
            presenter.markMessagesAsRead()
        }
    }
}
