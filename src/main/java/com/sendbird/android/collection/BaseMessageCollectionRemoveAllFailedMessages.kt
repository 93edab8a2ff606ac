/*
 * Completes a remove-all-failed-messages callback with the stored exception as its error.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException

internal class BaseMessageCollectionRemoveAllFailedMessages(
    private val se: SendbirdException
) : (com.sendbird.android.handler.CompletionHandler) -> Unit {
    override fun invoke(it: com.sendbird.android.handler.CompletionHandler) {
        it.onResult(se)
    }
}
