/*
 * Message sync parameters for a loop-based sync: a starting timestamp plus separate prev and next
 * loop counts, each defaulting to 1 when the defaults-mask constructor is used.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageSyncLoopParams extends MessageSyncParams {
    private final int nextLoopCount;
    private final int prevLoopCount;
    private final long startingTs;

    public MessageSyncLoopParams(BaseChannel channel, MessageSyncTrigger trigger, long startingTs, int prevLoopCount, int nextLoopCount) {
        super(channel, trigger, null);
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        // The values are stored as given, with no range check, so zero or negative counts pass
        // through.
        this.startingTs = startingTs;
        this.prevLoopCount = prevLoopCount;
        this.nextLoopCount = nextLoopCount;
    }

    public final long getStartingTs() {
        return this.startingTs;
    }

    public final int getPrevLoopCount() {
        return this.prevLoopCount;
    }

    public final int getNextLoopCount() {
        return this.nextLoopCount;
    }

    // Loop counts whose bit is set in defaultsMask fall back to 1.
    public MessageSyncLoopParams(BaseChannel baseChannel, MessageSyncTrigger messageSyncTrigger, long startingTs, int prevLoopCount, int nextLoopCount, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: defaultsMask 8 sets prevLoopCount to 1 and keeps nextLoopCount, 24 sets both to
        // 1, and other bits such as 1 or 4 change nothing here.
        this(baseChannel, messageSyncTrigger, startingTs, (defaultsMask & 8) != 0 ? 1 : prevLoopCount, (defaultsMask & 16) != 0 ? 1 : nextLoopCount);
    }
}
