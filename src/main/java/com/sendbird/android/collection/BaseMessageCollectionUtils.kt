/*
 * Reads the time span of a message list from its two ends only, and uses that span to decide
 * whether to fetch more. For empty input the oldest is Long.MAX_VALUE and the latest is 0, so the
 * resulting range is empty.
 */
package com.sendbird.android.collection

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage

internal fun getOldestTsIfSorted(collection: Collection<BaseMessage>): Long {
    Logger.dev("getOldestTs(). size: ${collection.size}")
    if (collection.isEmpty()) return Long.MAX_VALUE

    val (firstMessage, lastMessage) = collection.first() to collection.last()
    Logger.dev("getOldest(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
    // Taking the minimum of both ends gives the same answer whether the list is sorted ascending
    // or descending.
    return Math.min(firstMessage.createdAt, lastMessage.createdAt)
}

internal fun getLatestTsIfSorted(collection: Collection<BaseMessage>): Long {
    Logger.dev("getLatestTs(). size: ${collection.size}")
    if (collection.isEmpty()) return 0

    val (firstMessage, lastMessage) = collection.first() to collection.last()
    Logger.dev("getLatestTs(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
    return Math.max(firstMessage.createdAt, lastMessage.createdAt)
}

// Only the first and last elements are inspected, so the collection is expected to be sorted.
private fun tsRangeIfSorted(collection: Collection<BaseMessage>): LongRange {
    return LongRange(getOldestTsIfSorted(collection), getLatestTsIfSorted(collection))
}

internal fun shouldFillMore(list: List<BaseMessage>, requestLimit: Int = 100, endTs: Long): Boolean {
    Logger.dev("BaseMessageCollection::shouldFillMore(). list size=${list.size}, requestLimit: $requestLimit, endTs=$endTs")
    // A list with fewer than requestLimit messages returns false without looking at timestamps.
    if (list.size < requestLimit) {
        return false
    }

    // More messages are needed only when endTs lies outside the loaded timestamp range.
    val tsRange = tsRangeIfSorted(list)
    // For example, messages created from 100 to 200 with endTs 250 give true, while endTs 150
    // gives false.
    return !(endTs in tsRange)
}
