/*
 * Clears the top loading flags after a parent-message page loads; the received list of messages is
 * not used here.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class ParentMessagePageLoadedHandler<T>(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<T>
) : (List<ChatMessageVM>) -> Unit {
    override fun invoke(it: List<ChatMessageVM>) {
        chatWindowVM.topPaginationVM.loading = false
        presenter.isPaginationMessageLoadingInProgress = false
    }
}
