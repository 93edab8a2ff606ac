/*
 * Announces the stored messages as added with the MESSAGE_FILL source; the body matches the huge
 * and previous gap fill notifiers.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class NextGapFillNotifier(
    private val collection: BaseMessageCollection,
    private val localExcludedMessages: List<BaseMessage>
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesAdded(
            CollectionEventSource.MESSAGE_FILL, localExcludedMessages
        )
    }
}
