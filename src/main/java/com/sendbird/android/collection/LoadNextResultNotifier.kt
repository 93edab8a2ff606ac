/*
 * Delivers the result of a load-next request to an optional BaseMessagesHandler. A null error in
 * the shared atomic reference selects the success path.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.log.Logger
import java.util.concurrent.atomic.AtomicReference

internal class LoadNextResultNotifier(
    private val errorRef: AtomicReference<SendbirdException>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        val error = errorRef.get()
        if (error == null) {
            // Same order as the API init notifier: the data-set change notice, then the handler
            // result, then the sent-message updates.
            collection.notifyDataSetChanged()

            handler?.onResult(loadResult.get().messages, null)

            // The load result is read from the reference again here, so it must stay unchanged
            // while this runs.
            val upsertToSentMessages = loadResult.get().upsertToSentMessages
            if (upsertToSentMessages.isNotEmpty()) {
                Logger.d("notify updated (SENT)")
                collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertToSentMessages)
            }
        } else {
            handler?.onResult(null, error)
        }
    }
}
