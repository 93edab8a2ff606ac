/*
 * Delivers the API stage of collection initialization to an optional init handler. The shared
 * atomic references must hold the error or the load result before this runs, and a null error
 * selects the success path.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

internal class ApiResultNotifier(
    private val apiError: AtomicReference<SendbirdException>,
    private val collection: BaseMessageCollection,
    private val handler: MessageCollectionInitHandler?,
    private val apiLoadResult: AtomicReference<LoadResult>
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        val error = apiError.get()
        if (error == null) {
            // On success, the data-set change notice goes out first and the handler gets the
            // loaded messages next. Messages that became sent are announced as updates last, and
            // only when that list is non-empty.
            collection.notifyDataSetChanged()

            handler?.onApiResult(apiLoadResult.get().messages, null)

            val upsertToSentMessages = apiLoadResult.get().upsertToSentMessages
            if (upsertToSentMessages.isNotEmpty()) {
                collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertToSentMessages)
            }
        } else {
            handler?.onApiResult(null, error)
        }
    }
}
