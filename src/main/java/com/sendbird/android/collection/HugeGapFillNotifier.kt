/*
 * Announces the stored messages as added with the MESSAGE_FILL source, on the collection passed at
 * construction.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class HugeGapFillNotifier(
    private val collection: BaseMessageCollection,
    private val localExcludedMessages: List<BaseMessage>
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesAdded(
            CollectionEventSource.MESSAGE_FILL, localExcludedMessages
        )
    }
}
