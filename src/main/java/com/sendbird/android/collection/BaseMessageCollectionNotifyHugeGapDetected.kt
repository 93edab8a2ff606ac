/*
 * Forwards a huge-gap signal to any collection handler, without a type check or extra data.
 */
package com.sendbird.android.collection

internal object BaseMessageCollectionNotifyHugeGapDetected : (com.sendbird.android.handler.BaseMessageCollectionHandler<*, *, *>) -> Unit {
    override fun invoke(it: com.sendbird.android.handler.BaseMessageCollectionHandler<*, *, *>) {
        it.onHugeGapDetected()
    }
}
