/*
 * Models one analytics event recording that a chat reaction on a message was changed. It holds the
 * channel, message, new reaction, previous reaction, sender and source as wrapper values.
 * getProperties flattens those wrappers into a string-keyed map that always carries an eventName
 * entry. equals, hashCode and toString treat the six fields as one value. Only messageId must be
 * non-null; every other field is left out of the property map when it is null.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelUrl;
import o.MessageId;
import o.ReactionSource;
import o.SenderId;
import java.util.HashMap;
import java.util.Map;

public final class ChatReactionEdited implements AnalyticsEvent {
    private final NewReactionId newReactionId;

    private final ReactionSource source;

    private final PreviousReactionId previousReactionId;

    private final ChannelUrl channelUrl;

    private final MessageId messageId;

    private final SenderId senderId;

    /**
     * Construction throws a NullPointerException naming "_messageId" before any field is assigned,
     * so no instance ever holds a null messageId; the other five arguments may be null.
     */
    public ChatReactionEdited(ChannelUrl channelUrl, MessageId messageId, NewReactionId newReactionId, PreviousReactionId previousReactionId, SenderId senderId, ReactionSource source) {
        Intrinsics.checkNotNull(messageId, "_messageId");
        this.channelUrl = channelUrl;
        this.messageId = messageId;
        this.newReactionId = newReactionId;
        this.previousReactionId = previousReactionId;
        this.senderId = senderId;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap is built on every call, so a caller that edits the result does not change
        // this event; HashMap also keeps no entry order.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ChatReactionEdited");
        ChannelUrl url = channelUrl;
        // Null optional fields are skipped, so their key is absent rather than mapped to null.
        if (url != null)
            map.put("channelUrl", url.getValue());
        // No null check is needed here because the constructor already rejected a null messageId.
        map.put("messageId", messageId.getValue());
        NewReactionId newReaction = newReactionId;
        if (newReaction != null)
            map.put("newReactionId", newReaction.getValue());
        PreviousReactionId previousReaction = previousReactionId;
        if (previousReaction != null)
            map.put("previousReactionId", previousReaction.getValue());
        SenderId sender = senderId;
        if (sender != null)
            map.put("senderId", sender.getValue());
        ReactionSource reactionSource = source;
        if (reactionSource != null)
            map.put("source", reactionSource.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ChatReactionEdited))
            return false;
        ChatReactionEdited other = (ChatReactionEdited) obj;
        // Fields are compared in constructor-parameter order and the chain stops at the first
        // mismatch; areEqual counts two nulls as equal.
        return (!Intrinsics.areEqual(channelUrl, other.channelUrl)) ? false : (!Intrinsics.areEqual(messageId, other.messageId)) ? false : (!Intrinsics.areEqual(newReactionId, other.newReactionId)) ? false : (!Intrinsics.areEqual(previousReactionId, other.previousReactionId)) ? false : (!Intrinsics.areEqual(senderId, other.senderId)) ? false : Intrinsics.areEqual(source, other.source);
    }

    @Override
    public int hashCode() {
        ChannelUrl url = channelUrl;
        int i = url == null ? 0 : url.hashCode();
        int j = messageId.hashCode();
        NewReactionId newReaction = newReactionId;
        int k = newReaction == null ? 0 : newReaction.hashCode();
        PreviousReactionId previousReaction = previousReactionId;
        int m = previousReaction == null ? 0 : previousReaction.hashCode();
        SenderId sender = senderId;
        int n = sender == null ? 0 : sender.hashCode();
        ReactionSource reactionSource = source;
        // Each field's hash is folded in with a factor of 31, and a null counts as 0. With only
        // messageId set, to hash h, the result is h*31^4 = h*923521, wrapping on int overflow.
        return ((((i * 31 + j) * 31 + k) * 31 + m) * 31 + n) * 31 + (reactionSource != null ? reactionSource.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Every label carries a leading underscore, and a null field prints as the text null.
        stringBuilder.append("ChatReactionEdited(_channelUrl=");
        stringBuilder.append(channelUrl);
        stringBuilder.append(", _messageId=");
        stringBuilder.append(messageId);
        stringBuilder.append(", _newReactionId=");
        stringBuilder.append(newReactionId);
        stringBuilder.append(", _previousReactionId=");
        stringBuilder.append(previousReactionId);
        stringBuilder.append(", _senderId=");
        stringBuilder.append(senderId);
        stringBuilder.append(", _source=");
        stringBuilder.append(source);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
