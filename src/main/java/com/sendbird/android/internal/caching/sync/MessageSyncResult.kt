/*
 * Holds one sync step's outcome: its direction, the resulting chunk or null, and whether to loop
 * again.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.internal.message.MessageChunk

internal data class MessageSyncResult(
    val direction: MessageSync.Direction,
    val newMessageChunk: MessageChunk?,
    val runLoopAgain: Boolean
)
