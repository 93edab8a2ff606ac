/*
 * Analytics event for a reaction added to a chat message, turned into a flat property map by
 * properties. The message id and reaction id are required. Channel, count, sender and source may
 * be null, and a null one leaves its key out of the map. equals and hashCode cover all six fields,
 * so events with the same values compare equal and hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatReactionAddedEvent implements AnalyticsEvent {

    private final ChannelUrl channel;
    private final MessageId messageId;
    private final ReactionCount reactionCount;
    private final ReactionId reactionId;
    private final SenderId sender;
    private final ReactionSource source;

    /**
     * Only the two ids are null-checked, and the check throws before any field is set; the other
     * four arguments may be null.
     */
    public ChatReactionAddedEvent(ChannelUrl channel, MessageId _messageId, ReactionCount reactionCount, ReactionId _reactionId, SenderId sender, ReactionSource source) {
        Intrinsics.checkNotNull(_messageId, "_messageId");
        Intrinsics.checkNotNull(_reactionId, "_reactionId");
        this.channel = channel;
        this.messageId = _messageId;
        this.reactionCount = reactionCount;
        this.reactionId = _reactionId;
        this.sender = sender;
        this.source = source;
    }

    @Override
    public Map<String, Object> properties() {
        // A new HashMap on each call, so its key order is not fixed. Every map holds eventName,
        // messageId and reactionId, plus up to four optional keys.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ChatReactionAdded");
        ChannelUrl channelUrl = this.channel;
        if (channelUrl != null) {
            // Stores the wrapper's value(), not the wrapper itself; the same goes for every key
            // below.
            map.put("channelUrl", channelUrl.value());
        }
        map.put("messageId", this.messageId.value());
        ReactionCount count = this.reactionCount;
        if (count != null) {
            map.put("reactionCount", count.value());
        }
        map.put("reactionId", this.reactionId.value());
        SenderId senderId = this.sender;
        if (senderId != null) {
            map.put("senderId", senderId.value());
        }
        ReactionSource reactionSource = this.source;
        if (reactionSource != null) {
            map.put("source", reactionSource.value());
        }
        return map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatReactionAddedEvent)) {
            return false;
        }
        ChatReactionAddedEvent other = (ChatReactionAddedEvent) obj;
        // areEqual accepts nulls, so two events whose channel is null are equal on this field.
        if (!Intrinsics.areEqual(this.channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionCount, other.reactionCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionId, other.reactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sender, other.sender)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, other.source);
    }

    public int hashCode() {
        ChannelUrl channelUrl = this.channel;
        int hashCode = channelUrl == null ? 0 : channelUrl.hashCode();
        int hashCode2 = this.messageId.hashCode();
        ReactionCount count = this.reactionCount;
        int hashCode3 = count == null ? 0 : count.hashCode();
        int hashCode4 = this.reactionId.hashCode();
        SenderId senderId = this.sender;
        int hashCode5 = senderId == null ? 0 : senderId.hashCode();
        ReactionSource reactionSource = this.source;
        // The usual 31-multiplier fold, with null counted as 0 and overflow wrapping. Example:
        // with every optional field null, message id hash m and reaction id hash r, the result is
        // 923521m + 961r.
        return ((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31
                + (reactionSource != null ? reactionSource.hashCode() : 0);
    }

    public String toString() {
        // The labels carry underscore names that differ from the map keys, such as _senderId for
        // the senderId key.
        return "ChatReactionAdded(_channelUrl=" + this.channel + ", _messageId=" + this.messageId + ", _reactionCount=" + this.reactionCount + ", _reactionId=" + this.reactionId + ", _senderId=" + this.sender + ", _source=" + this.source + ')';
    }
}
