package com.app.dream11.chat.presenters

import app.BasePresenter
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.model.ErrorModel
import common.DataViewEvent
import common.ResourceProvider

/**
 * The common part of the group and one-to-one chat window presenters: the channel being shown, the
 * messages already in the window (by id) and the pagination state that the message page handlers
 * (older, newer and parent-message pages, typing and connection events) read and set.
 *
 * [T] is the page view model that [getVM] builds; it holds the window's [BaseChatWindowVM] as an
 * [IChattableVM].
 */
abstract class BaseChatWindowPresenter<T>(
    val resourceProvider: ResourceProvider
) : BasePresenter<T>() {

    /** The channel shown in the window; null until it is loaded. */
    var chatChannel: IChatChannel? = null

    /** The connected chat user; messages whose sender has this user's id are shown as sent by self. */
    var user: IChatUser? = null

    val chatWindowMessagingHelper = ChatWindowMessagingHelper()

    /** The ids of the messages in the window, with their timestamps. */
    val messageMap = HashMap<Long, Long>()

    /** Set while a page of older or newer messages is being loaded, so that no second page starts. */
    var isPaginationMessageLoadingInProgress = false

    /** Whether the window holds the newest messages of the channel (no newer page to load). */
    var isLastPageInMemory = true

    /** Whether older messages may still be loaded (the last older page was a full page). */
    var isTopPaginationEnable = true

    val chatWindowVM: BaseChatWindowVM
        get() = (pageVM as IChattableVM).baseChatWindowVM

    abstract fun getVM(): T

    override fun initializeVM(): T = getVM()

    /**
     * Puts [messages] into the window's day sections, at the top for older pages and at the bottom
     * for newer ones. A bottom add asks the view to scroll: to the end when [scrollToBottom], else
     * by the rows added (the messages and any new day headers), which the view follows only when it
     * was already at the bottom.
     */
    fun addListOfMessages(
        messages: List<ChatMessageVM>,
        listDirection: ListDirection,
        chatWindowVM: BaseChatWindowVM,
        scrollToBottom: Boolean
    ) {
        val sectionsAdded =
            chatWindowMessagingHelper.addListOfMessages(messages, listDirection, chatWindowVM, messageMap)
        if (listDirection == ListDirection.BOTTOM && messages.isNotEmpty()) {
            postDataViewEvent(
                DataViewEvent(1, if (scrollToBottom) true else messages.size + sectionsAdded)
            )
        }
    }

    /** True when the channel's newest message is in the window (or the channel has none). */
    fun isListContainsLastMessage(): Boolean {
        val lastMessage = chatChannel?.getLastMessage() ?: return true
        return messageMap.containsKey(lastMessage.messageId)
    }

    fun markMessagesAsRead() {
        chatChannel?.markMessagesAsRead()
    }

    /** Shows who is typing: nobody, the one team name, or the text for several people. */
    fun updateTypingStatus(chatWindowVM: BaseChatWindowVM, typingMembers: List<String>) {
        chatWindowVM.typingIndicatorText =
            chatWindowMessagingHelper.getTypingIndicator(typingMembers, resourceProvider)
    }

    fun updateScrollBottomButtonVisibility(visible: Boolean) {
        chatWindowVM.canShowScrollBottomButton.set(visible)
    }

    /** Asks the view to bring the row at [position] into sight. */
    fun scrollToPosition(position: Int) {
        postDataViewEvent(DataViewEvent(21, position))
    }

    /** A page of messages failed to load: the error is shown. */
    open fun onMessageLoadFailure(error: Throwable) {
        if (error is ErrorModel) {
            postError(error)
        } else {
            postError(error.message.orEmpty())
        }
    }
}
