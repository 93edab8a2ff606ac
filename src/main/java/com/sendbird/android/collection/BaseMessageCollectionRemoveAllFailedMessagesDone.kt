/*
 * Completes a remove-all-failed-messages callback with a null error, which signals success.
 */
package com.sendbird.android.collection

internal object BaseMessageCollectionRemoveAllFailedMessagesDone: (com.sendbird.android.handler.CompletionHandler) -> Unit {
    override fun invoke(it: com.sendbird.android.handler.CompletionHandler) {
        it.onResult(null)
    }
}
