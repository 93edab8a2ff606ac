/*
 * Models an analytics event for a long press on a chat reaction, carrying optional channel,
 * message and sender wrappers. getProperties turns the non-null ones into a string-keyed map
 * beside a fixed eventName entry. equals, hashCode and toString treat the three fields as one
 * value. No field is required, so an instance from the no-argument constructor reports only its
 * event name.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelUrl;
import o.MessageId;
import o.SenderId;
import java.util.HashMap;
import java.util.Map;

public final class ChatReactionLongPress implements AnalyticsEvent {
    private final SenderId senderId;

    private final ChannelUrl channelUrl;

    private final MessageId messageId;

    /**
     * No argument is null-checked, so any combination of missing fields is allowed.
     */
    public ChatReactionLongPress(ChannelUrl channelUrl, MessageId messageId, SenderId senderId) {
        this.channelUrl = channelUrl;
        this.messageId = messageId;
        this.senderId = senderId;
    }

    // Bits set in mask replace the matching arguments with null
    public ChatReactionLongPress(ChannelUrl channelUrl, MessageId messageId, SenderId senderId, int mask) {
        // For example, mask 5 (bits 1 and 4) drops channelUrl and senderId but keeps messageId;
        // bit 2 alone drops messageId.
        this((mask & 1) != 0 ? null : channelUrl, (mask & 2) != 0 ? null : messageId, (mask & 4) != 0 ? null : senderId);
    }

    public ChatReactionLongPress() {
        // Mask 7 sets all three bits, so every field ends up null.
        this(null, null, null, 7);
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ChatReactionLongPress");
        ChannelUrl url = channelUrl;
        if (url != null)
            map.put("channelUrl", url.getValue());
        MessageId message = messageId;
        // messageId may be null in this event, so it is checked like the other two fields.
        if (message != null)
            map.put("messageId", message.getValue());
        SenderId sender = senderId;
        if (sender != null)
            map.put("senderId", sender.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ChatReactionLongPress))
            return false;
        ChatReactionLongPress other = (ChatReactionLongPress) obj;
        return (!Intrinsics.areEqual(channelUrl, other.channelUrl)) ? false : (!Intrinsics.areEqual(messageId, other.messageId)) ? false : Intrinsics.areEqual(senderId, other.senderId);
    }

    @Override
    public int hashCode() {
        int j;
        ChannelUrl url = channelUrl;
        // i starts at 0 and becomes the sender hash only when a sender is present.
        int i = 0;
        if (url == null) {
            j = 0;
        } else {
            j = url.hashCode();
        }
        MessageId message = messageId;
        int k;
        if (message == null) {
            k = 0;
        } else {
            k = message.hashCode();
        }
        SenderId sender = senderId;
        if (sender != null)
            i = sender.hashCode();
        // With all fields null the hash is 0; with only senderId set, to hash s, the result is s.
        return (j * 31 + k) * 31 + i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ChatReactionLongPress(_channelUrl=");
        stringBuilder.append(channelUrl);
        stringBuilder.append(", _messageId=");
        stringBuilder.append(messageId);
        stringBuilder.append(", _senderId=");
        stringBuilder.append(senderId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
