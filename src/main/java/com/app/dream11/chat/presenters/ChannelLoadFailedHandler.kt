/*
 * Reacts to a failed channel load by showing the error state, hiding the progress bar, passing the
 * error to the presenter, tracking the open failure and logging the error.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.model.ErrorModel
import common.ErrorLogger

internal class ChannelLoadFailedHandler<T>(
    private val pageVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<T>
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        pageVM.shouldShowErrorState.set(true)
        presenter.showHideProgressBar(false)
        presenter.onChannelError(error)
        presenter.chatEventHelper.trackChatOpenFailedEvent(presenter.getSourceFromFlowState())

            // user joining failed tracking
            if (error is ErrorModel) {
                // The chat URL sent is null when the flow state is not a BaseChatFlowState.
                presenter.chatEventHelper
                    .sendGroupOpenFailedEvent(error,
                        (presenter.flowState as? BaseChatFlowState)?.chatUrl
                    )
            }
        ErrorLogger.log(error)
    }

}
