/*
 * Tells the collection passed at construction that a huge gap was detected.
 */
package com.sendbird.android.collection

internal class HugeGapDetector(
    private val collection: BaseMessageCollection
) : (BaseMessageCollection) -> Unit {

    override fun invoke(it: BaseMessageCollection) {
        collection.notifyHugeGapDetected()
    }
}
