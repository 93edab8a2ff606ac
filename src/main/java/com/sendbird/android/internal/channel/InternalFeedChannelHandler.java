/*
 * Wraps a FeedChannelHandler so that it also satisfies BaseInternalChannelHandler. The internal
 * callbacks are forwarded to a second handler given at construction, while the two feed callbacks
 * declared here only reject null arguments. Each forwarding method first checks its non-null
 * parameters, then reads the stored delegate and calls the same method on it with the same
 * arguments. When the delegate is null, every forwarded event is dropped without error.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.FeedChannelHandler;
import com.sendbird.android.internal.caching.MessageUpsertResult;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.poll.PollVoteEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class InternalFeedChannelHandler extends FeedChannelHandler implements BaseInternalChannelHandler {
    /**
     * Target of every BaseInternalChannelHandler callback. The constructor does not check it, so
     * it may be null, and each forwarding method tests for that before calling.
     */
    private final BaseInternalChannelHandler internalChannelHandler;

    public InternalFeedChannelHandler(BaseInternalChannelHandler internalChannelHandler) {
        super();
        this.internalChannelHandler = internalChannelHandler;
    }

    // No-op: only validates its arguments.
    public void onMyLastReadUpdated(BaseChannel channel, long timestamp) {
        Intrinsics.checkNotNullParameter(channel, "channel");
    }

    // No-op: only validates its arguments.
    public void onNotificationMessageStatusUpdated(BaseChannel channel, List<? extends BaseMessage> messages) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(messages, "messages");
    }

    // region BaseInternalChannelHandler
    @Override
    public void onMessageOffsetTimestampChanged(BaseChannel channel) {
        // The string passed is the name reported in the exception when the argument is null, so it
        // need not match the Java parameter name, as in several methods below.
        Intrinsics.checkNotNullParameter(channel, "channel");
        BaseInternalChannelHandler internalChannelHandler = this.internalChannelHandler;
        // A null delegate makes this a silent no-op rather than a NullPointerException, and the
        // same guard appears in each forwarding method.
        if (internalChannelHandler != null) {
            internalChannelHandler.onMessageOffsetTimestampChanged(channel);
        }
    }

    @Override
    public void onLocalMessageUpserted(MessageUpsertResult messageUpsertResult) {
        // Reported as upsertResult. The argument check runs before the delegate test, so a null
        // result fails even when there is no delegate.
        Intrinsics.checkNotNullParameter(messageUpsertResult, "upsertResult");
        BaseInternalChannelHandler internalChannelHandler = this.internalChannelHandler;
        if (internalChannelHandler != null) {
            internalChannelHandler.onLocalMessageUpserted(messageUpsertResult);
        }
    }

    @Override
    public void onLocalMessageCancelled(BaseMessage baseMessage) {
        Intrinsics.checkNotNullParameter(baseMessage, "canceledMessage");
        BaseInternalChannelHandler internalChannelHandler = this.internalChannelHandler;
        if (internalChannelHandler != null) {
            internalChannelHandler.onLocalMessageCancelled(baseMessage);
        }
    }

    @Override
    public void onMessageUpdateAckReceived(BaseChannel channel, BaseMessage message) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(message, "message");
        BaseInternalChannelHandler internalChannelHandler = this.internalChannelHandler;
        if (internalChannelHandler != null) {
            internalChannelHandler.onMessageUpdateAckReceived(channel, message);
        }
    }

    @Override
    public void onPollVoteAckReceived(GroupChannel channel, PollVoteEvent pollVoteEvent) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(pollVoteEvent, "event");
        BaseInternalChannelHandler internalChannelHandler = this.internalChannelHandler;
        if (internalChannelHandler != null) {
            internalChannelHandler.onPollVoteAckReceived(channel, pollVoteEvent);
        }
    }

    @Override
    public void onFeedbackUpdated(BaseMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        BaseInternalChannelHandler internalChannelHandler = this.internalChannelHandler;
        if (internalChannelHandler != null) {
            internalChannelHandler.onFeedbackUpdated(message);
        }
    }
    // endregion
}
