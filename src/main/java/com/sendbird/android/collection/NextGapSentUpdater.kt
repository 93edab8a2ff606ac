/*
 * Announces the stored messages as updated with the EVENT_MESSAGE_SENT source; the body matches
 * the huge and previous gap sent updaters.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class NextGapSentUpdater(
    private val collection: BaseMessageCollection,
    private val upsertedToSentMessages: List<BaseMessage>
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertedToSentMessages)
    }
}
