/*
 * Immutable analytics event for a removed chat reaction, with six wrapper fields of which only the
 * message and reaction ids are required. toProperties builds a string-keyed map with the event
 * name, both ids and each optional field that is non-null. equals, hashCode and toString cover all
 * six fields in declaration order.
 */
package o;

import common.EventSource;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatReactionRemoved implements AnalyticsEvent {
    private final ChannelUrl channel;
    private final MessageId message;
    private final ReactionCount reactionCount;
    private final ReactionId reactionId;
    private final SenderId senderId;
    private final EventSource source;

    public ChatReactionRemoved(ChannelUrl channel, MessageId messageId, ReactionCount reactionCount, ReactionId reactionId, SenderId senderId, EventSource source) {
        // A null message or reaction id is rejected here, so toProperties and hashCode can read
        // both without checks.
        Intrinsics.checkNotNullParameter(messageId, "_messageId");
        Intrinsics.checkNotNullParameter(reactionId, "_reactionId");
        this.channel = channel;
        this.message = messageId;
        this.reactionCount = reactionCount;
        this.reactionId = reactionId;
        this.senderId = senderId;
        this.source = source;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        // eventName is always the literal class name, so the map identifies its event type by
        // itself.
        map.put("eventName", "ChatReactionRemoved");
        ChannelUrl channel = this.channel;
        // Optional fields add their key only when present; a null channel, count, sender or source
        // leaves that key out entirely.
        if (channel != null) {
            map.put("channelUrl", channel.getUrl());
        }
        map.put("messageId", this.message.getMessageId());
        ReactionCount reactionCount = this.reactionCount;
        if (reactionCount != null) {
            map.put("reactionCount", reactionCount.getCount());
        }
        map.put("reactionId", this.reactionId.getReactionId());
        SenderId senderId = this.senderId;
        if (senderId != null) {
            map.put("senderId", senderId.getSenderId());
        }
        EventSource source = this.source;
        if (source != null) {
            map.put("source", source.getSource());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and the class is final, so equality stays symmetric.
        if (!(obj instanceof ChatReactionRemoved)) {
            return false;
        }
        ChatReactionRemoved chatReactionRemoved = (ChatReactionRemoved) obj;
        if (!Intrinsics.areEqual(this.channel, chatReactionRemoved.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, chatReactionRemoved.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionCount, chatReactionRemoved.reactionCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionId, chatReactionRemoved.reactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, chatReactionRemoved.senderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, chatReactionRemoved.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChannelUrl channel = this.channel;
        int i = 0;
        // A null optional field hashes to 0, which matches equals treating two nulls as equal.
        int hashCode = channel == null ? 0 : channel.hashCode();
        int hashCode2 = this.message.hashCode();
        ReactionCount reactionCount = this.reactionCount;
        int hashCode3 = reactionCount == null ? 0 : reactionCount.hashCode();
        int hashCode4 = this.reactionId.hashCode();
        SenderId senderId = this.senderId;
        int hashCode5 = senderId == null ? 0 : senderId.hashCode();
        EventSource source = this.source;
        if (source != null) {
            i = source.hashCode();
        }
        // Folds the six hashes with multiplier 31 in declaration order, wrapping on overflow.
        // Example: with message hash 2, reaction hash 3 and all else 0, the steps are 2, 62,
        // 62*31+3 = 1925, 59675 and 1849925.
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
    }

    @Override
    public String toString() {
        // Labels carry the constructor parameter names with a leading underscore, and null fields
        // print as null.
        return new StringBuilder("ChatReactionRemoved(_channelUrl=").append(this.channel).append(", _messageId=").append(this.message).append(", _reactionCount=").append(this.reactionCount).append(", _reactionId=").append(this.reactionId).append(", _senderId=").append(this.senderId).append(", _source=").append(this.source).append(')').toString();
    }
}
