/*
 * Fails a remove-failed-messages callback: the handler gets no result list, only the stored
 * exception.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException

internal class BaseMessageCollectionRemoveFailedMessages(
    private val se: SendbirdException
) : (com.sendbird.android.handler.RemoveFailedMessagesHandler) -> Unit {

    override fun invoke(it: com.sendbird.android.handler.RemoveFailedMessagesHandler) {
        it.onResult(null, se)
    }
}
