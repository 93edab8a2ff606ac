/*
 * Handles a loaded page of older messages by clearing the top loading flags and adding the
 * messages at the top of the list.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class OlderMessagesLoadedHandler<T>(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<T>,
    private val chatChannel: IChatChannel
) : (List<ChatMessageVM>) -> Unit {
    override fun invoke(it: List<ChatMessageVM>) {
        chatWindowVM.topPaginationVM.loading = false
        presenter.isPaginationMessageLoadingInProgress = false

        // adding response to list
        presenter.addListOfMessages(it, ListDirection.TOP, chatWindowVM, false)

        // marking is last page or not
        presenter.isTopPaginationEnable = it.size == chatChannel.messageResultPageSize
    }
}
