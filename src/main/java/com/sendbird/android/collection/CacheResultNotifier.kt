/*
 * Reports the cache stage of initialization to an optional init handler. The error held in the
 * shared atomic reference chooses between success and failure.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

internal class CacheResultNotifier(
    private val cacheError: AtomicReference<SendbirdException>,
    private val collection: BaseMessageCollection,
    private val handler: MessageCollectionInitHandler?
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        val error = cacheError.get()
        if (error == null) {
            // Passes true here, while the API and load-next notifiers call it with no argument.
            collection.notifyDataSetChanged(true)
            handler?.onCacheResult(collection.cachedMessages.copyToList(), null)
        } else {
            handler?.onCacheResult(null, error)
        }
    }
}
