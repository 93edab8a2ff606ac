/*
 * On subscription to an older-message request, sets the top loading flag and the presenter's
 * in-progress flag, which the loaded and failed handlers reset, and posts a view event without a
 * payload.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import common.DataViewEvent
import io.reactivex.disposables.Disposable

internal class OlderMessagesLoadingStarted<T>(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<T>
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        chatWindowVM.topPaginationVM.loading = true
        presenter.isPaginationMessageLoadingInProgress = true
        // tells the view that older messages are being loaded
        presenter.postDataViewEvent(DataViewEvent(26, null))
    }
}
