/*
 * Forwards typing updates for this handler's channel to the presenter as a list of the typing
 * members' team names; events for other channels are dropped.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.interfaces.IChatChannel

internal class TypingEventsHandler<T>(
    private val channel: IChatChannel,
    private val presenter: BaseChatWindowPresenter<T>
) : (GroupTypingEvent) -> Unit {
    override fun invoke(it: GroupTypingEvent) {
        if(it.channelUrl == channel.channelUrl) {
            val list = mutableListOf<String>()
            it.listOfTypingMembers.forEach {
                list.add(it.teamName)
            }
            presenter.updateTypingStatus(presenter.chatWindowVM, list)
        }
    }
}
