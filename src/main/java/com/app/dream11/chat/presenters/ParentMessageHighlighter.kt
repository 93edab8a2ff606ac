package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class ParentMessageHighlighter<T>(
    private val messageTimestamp: Long,
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<T>
) : (List<ChatMessageVM>) -> Unit {
    /**
     * Does nothing to the list unless the page holds the message with the exact target timestamp.
     */
    override fun invoke(it: List<ChatMessageVM>) {

        val messageChatMessageVM = it.firstOrNull {
            it.iMessage.messageTimestamp == messageTimestamp
        }

        // Clears the list and the message map together so the shown list and the map stay in step.
        if (messageChatMessageVM != null) {
            // clearing all messages
            chatWindowVM.clearMessages()
            presenter.messageMap.clear()

            // on poping earlier messages its preloading next page
            presenter.isLastPageInMemory = false;

            // adding response to list
            presenter.addListOfMessages(it, ListDirection.TOP, chatWindowVM, false)

            // marking is last page or not
            presenter.isTopPaginationEnable = presenter.chatChannel != null && it.size == presenter.chatChannel?.prevNextMessagseResultSize

            // finding message index to highlight and scroll
            val pair: Pair<Int, ChatMessageVM?> = presenter.chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, messageTimestamp)

            // An index of -1 means the message is missing from the list, so nothing is highlighted
            // or scrolled.
            if (pair.first != -1) {
                pair.second?.isMessageHighLightNeeded = true
                // updating status of bottom scroll button
                presenter.updateScrollBottomButtonVisibility(true)
                // The scroll-to-bottom button is shown first, since the view jumps away from the
                // newest messages.
                presenter.scrollToPosition(pair.first)
            }
        } else {
            // A page without the target shows an error and leaves the list as it was.
            presenter.postError(presenter.resourceProvider.getString(R.string.message_cannot_find))
        }
    }
}
