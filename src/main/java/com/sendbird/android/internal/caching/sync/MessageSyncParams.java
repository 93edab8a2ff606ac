/*
 * Abstract base for message sync parameters, holding the channel and the trigger of a sync;
 * subclasses add the data for each kind of sync.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MessageSyncParams {
    private final BaseChannel channel;
    private final MessageSyncTrigger trigger;

    private MessageSyncParams(BaseChannel baseChannel, MessageSyncTrigger messageSyncTrigger) {
        this.channel = baseChannel;
        this.trigger = messageSyncTrigger;
    }

    public final BaseChannel getChannel() {
        return this.channel;
    }

    public final MessageSyncTrigger getTrigger() {
        return this.trigger;
    }

    /**
     * Subclasses call this with a null marker, and it only forwards to the private constructor.
     */
    public MessageSyncParams(BaseChannel baseChannel, MessageSyncTrigger messageSyncTrigger, DefaultConstructorMarker marker) {
        this(baseChannel, messageSyncTrigger);
    }
}
