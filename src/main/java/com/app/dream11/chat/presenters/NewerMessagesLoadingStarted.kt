/*
 * On subscription to a newer-message request, sets the bottom loading flag and the presenter's
 * in-progress flag, which the loaded and failed handlers reset.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import io.reactivex.disposables.Disposable

internal class NewerMessagesLoadingStarted<T>(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<T>
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        chatWindowVM.bottomPaginationVM.loading = true
        presenter.isPaginationMessageLoadingInProgress = true
    }

}
