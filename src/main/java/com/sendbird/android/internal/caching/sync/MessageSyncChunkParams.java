/*
 * Message sync parameters that carry the list of message chunks already fetched, in addition to
 * the channel and the trigger.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.message.MessageChunk;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSyncChunkParams extends MessageSyncParams {
    private final List<MessageChunk> fetchedChunks;

    public MessageSyncChunkParams(BaseChannel channel, MessageSyncTrigger trigger, List<MessageChunk> fetchedChunks) {
        super(channel, trigger, null);
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(fetchedChunks, "fetchedChunks");
        this.fetchedChunks = fetchedChunks;
    }

    /**
     * Returns the same list given to the constructor without copying it, so changes are seen
     * through both references.
     */
    public final List<MessageChunk> getFetchedChunks() {
        return this.fetchedChunks;
    }
}
