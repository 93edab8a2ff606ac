/*
 * Reports the outcome of loading older messages into a collection. It reads an error slot and a
 * load result, both of which must be filled before it runs, then notifies the collection and the
 * optional handler.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import java.util.concurrent.atomic.AtomicReference

internal class BaseMessageCollectionLoadPrevious(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        val e = errorRef.get()
        if (e == null) {
            collection.notifyDataSetChanged()
            handler?.onResult(loadResult.get().messages, null)
            val upsertToSentMessages = loadResult.get().upsertToSentMessages
            // Sent messages found by the load are announced as updates only after the handler's
            // callback, and only when there are any.
            if (upsertToSentMessages.isNotEmpty()) {
                collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertToSentMessages)
            }
        } else {
            handler?.onResult(null, e)
        }
    }
}
