/*
 * Message sync parameters that bound a sync by a previous and a next target timestamp, along with
 * the channel and the trigger.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSyncTargetTsParams extends MessageSyncParams {
    private final long nextTargetTs;
    private final long prevTargetTs;

    public MessageSyncTargetTsParams(BaseChannel channel, MessageSyncTrigger trigger, long prevTargetTs, long nextTargetTs) {
        super(channel, trigger, null);
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        // Both timestamps are kept as given, and nothing here enforces their order or their sign.
        this.prevTargetTs = prevTargetTs;
        this.nextTargetTs = nextTargetTs;
    }

    public final long getPrevTargetTs() {
        return this.prevTargetTs;
    }

    public final long getNextTargetTs() {
        return this.nextTargetTs;
    }
}
