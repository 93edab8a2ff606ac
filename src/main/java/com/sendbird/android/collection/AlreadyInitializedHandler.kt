/*
 * Answers a repeated initialization request by failing both the cache and API callbacks of the
 * given init handler, each with an error that names the collection's class.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

internal class AlreadyInitializedHandler(
    private val collection: BaseMessageCollection
) : (MessageCollectionInitHandler) -> Unit {
    /**
     * The cache callback fires before the API callback, and each one gets a null message list and
     * its own exception instance.
     */
    override fun invoke(it: MessageCollectionInitHandler) {
        it.onCacheResult(
            null, SendbirdException(
                "${collection.className} is already initialized.", 800100
            )
        )
        it.onApiResult(
            null, SendbirdException(
                "${collection.className} is already initialized.", 800100
            )
        )
    }
}
