/*
 * Ends a failed newer-message page load by clearing both loading flags, so pagination can be
 * retried, and passes the error to the presenter.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM

internal class NewerMessagesLoadFailedHandler<T>(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<T>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        chatWindowVM.bottomPaginationVM.loading = false
        presenter.isPaginationMessageLoadingInProgress = false
        presenter.onMessageLoadFailure(error)
    }
}
