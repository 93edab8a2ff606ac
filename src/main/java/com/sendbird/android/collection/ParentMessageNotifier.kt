/*
 * Announces one message as added with the LOCAL_MESSAGE_PENDING_CREATED source by wrapping it in a
 * one-element list.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class ParentMessageNotifier(
    private val collection: BaseMessageCollection,
    private val childMessage: BaseMessage
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesAdded(CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED, listOf(childMessage))
    }
}
