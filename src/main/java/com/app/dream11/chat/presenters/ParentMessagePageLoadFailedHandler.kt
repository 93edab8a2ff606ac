/*
 * Clears the top loading flags after a parent-message page fails, without passing the error to the
 * presenter, unlike the other failure handlers.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM

internal class ParentMessagePageLoadFailedHandler<T>(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<T>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        chatWindowVM.topPaginationVM.loading = false
        presenter.isPaginationMessageLoadingInProgress = false
    }
}
