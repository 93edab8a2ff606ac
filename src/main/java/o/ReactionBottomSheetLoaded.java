/*
 * Builds an analytics event for the reaction bottom sheet loading, with three optional parts:
 * channel URL, message ID and sender ID. Instances come from the three-argument constructor, from
 * the mask constructor that nulls selected arguments, or from the no-argument constructor that
 * nulls all three. toMap emits eventName plus only the parts that are present, while equals,
 * hashCode and toString treat null parts as ordinary values.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ReactionBottomSheetLoaded implements AnalyticsEvent {
    private final ChannelUrlHolder channelUrl;
    private final MessageIdHolder messageId;
    private final SenderIdHolder senderId;

    /**
     * There are no null checks here: any of the three may be null, and toMap, equals and hashCode
     * each guard every field before use.
     */
    public ReactionBottomSheetLoaded(ChannelUrlHolder channelUrlHolder, MessageIdHolder messageIdHolder, SenderIdHolder senderIdHolder) {
        this.channelUrl = channelUrlHolder;
        this.messageId = messageIdHolder;
        this.senderId = senderIdHolder;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "ReactionBottomSheetLoaded");
        ChannelUrlHolder channelUrlHolder = this.channelUrl;
        if (channelUrlHolder != null) {
            hashMap.put("channelUrl", channelUrlHolder.value());
        }
        MessageIdHolder messageIdHolder = this.messageId;
        if (messageIdHolder != null) {
            hashMap.put("messageId", messageIdHolder.getId());
        }
        SenderIdHolder senderIdHolder = this.senderId;
        if (senderIdHolder != null) {
            hashMap.put("senderId", senderIdHolder.getId());
        }
        return hashMap;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public ReactionBottomSheetLoaded(ChannelUrlHolder channelUrlHolder, MessageIdHolder messageIdHolder, SenderIdHolder senderIdHolder, int i) {
        // For example, mask 5 (bits 1 and 4) nulls the channel URL and sender ID but keeps the
        // message ID. Bits above 4 have no effect.
        this((i & 1) != 0 ? null : channelUrlHolder, (i & 2) != 0 ? null : messageIdHolder, (i & 4) != 0 ? null : senderIdHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionBottomSheetLoaded)) {
            return false;
        }
        ReactionBottomSheetLoaded other = (ReactionBottomSheetLoaded) obj;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, other.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChannelUrlHolder channelUrlHolder = this.channelUrl;
        int i = 0;
        // With all three parts null the hash is 0. Otherwise it equals channel*961 + message*31 +
        // sender, with a null part counting as 0 and int overflow wrapping.
        int hashCode = (channelUrlHolder == null ? 0 : channelUrlHolder.hashCode()) * 31;
        MessageIdHolder messageIdHolder = this.messageId;
        int hashCode2 = (hashCode + (messageIdHolder == null ? 0 : messageIdHolder.hashCode())) * 31;
        SenderIdHolder senderIdHolder = this.senderId;
        if (senderIdHolder != null) {
            i = senderIdHolder.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "ReactionBottomSheetLoaded(_channelUrl=" + this.channelUrl + ", _messageId=" + this.messageId + ", _senderId=" + this.senderId + ')';
    }

    public ReactionBottomSheetLoaded() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments become null whatever is passed
        // alongside it.
        this(null, null, null, 7);
    }
}
