/*
 * Immutable analytics event for a failed chat reaction that holds seven wrapper values.
 * toProperties flattens it into a string-keyed map: the message and reaction ids are required and
 * always written, and each optional field is written only when it is non-null. equals, hashCode
 * and toString follow data-class rules over all seven fields.
 */
package o;

import common.EventSource;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatReactionFailed implements AnalyticsEvent {
    private final ChannelUrl channel;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final MessageId message;
    private final ReactionId reactionId;
    private final ReactionSelection selection;
    private final EventSource source;

    public ChatReactionFailed(ChannelUrl channel, ErrorCode errorCode, ErrorMessage errorMessage, MessageId messageId, ReactionId reactionId, ReactionSelection selection, EventSource source) {
        // Only the message and reaction ids are null-checked, so the other five may be null; a
        // null id throws here instead of later in toProperties or hashCode.
        Intrinsics.checkNotNullParameter(messageId, "_messageId");
        Intrinsics.checkNotNullParameter(reactionId, "_reactionId");
        this.channel = channel;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.message = messageId;
        this.reactionId = reactionId;
        this.selection = selection;
        this.source = source;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        // eventName is always the literal class name, so consumers can tell events apart from the
        // map alone.
        map.put("eventName", "ChatReactionFailed");
        ChannelUrl channel = this.channel;
        // A null field is left out rather than stored as null, so a missing channel means no
        // channelUrl key at all.
        if (channel != null) {
            map.put("channelUrl", channel.getUrl());
        }
        ErrorCode errorCode = this.errorCode;
        if (errorCode != null) {
            map.put("errorCode", errorCode.getCode());
        }
        ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.getMessage());
        }
        // These two fields need no null check, because the constructor rejects null for both.
        map.put("messageId", this.message.getMessageId());
        map.put("reactionId", this.reactionId.getReactionId());
        ReactionSelection selection = this.selection;
        if (selection != null) {
            map.put("selection", selection.getSelection());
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
        // instanceof also rejects null, and the class is final, so a subclass cannot break
        // symmetry.
        if (!(obj instanceof ChatReactionFailed)) {
            return false;
        }
        ChatReactionFailed chatReactionFailed = (ChatReactionFailed) obj;
        if (!Intrinsics.areEqual(this.channel, chatReactionFailed.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, chatReactionFailed.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, chatReactionFailed.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, chatReactionFailed.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionId, chatReactionFailed.reactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, chatReactionFailed.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, chatReactionFailed.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChannelUrl channel = this.channel;
        int i = 0;
        // Null fields hash to 0, which agrees with equals, since Intrinsics.areEqual treats two
        // nulls as equal.
        int hashCode = channel == null ? 0 : channel.hashCode();
        ErrorCode errorCode = this.errorCode;
        int hashCode2 = errorCode == null ? 0 : errorCode.hashCode();
        ErrorMessage errorMessage = this.errorMessage;
        int hashCode3 = errorMessage == null ? 0 : errorMessage.hashCode();
        int hashCode4 = this.message.hashCode();
        int hashCode5 = this.reactionId.hashCode();
        ReactionSelection selection = this.selection;
        int hashCode6 = selection == null ? 0 : selection.hashCode();
        EventSource source = this.source;
        if (source != null) {
            i = source.hashCode();
        }
        // Folds the seven hashes with multiplier 31 in declaration order, and int overflow simply
        // wraps. Example: if only the message hash is 1 and the reaction hash is 2, this gives
        // 1*31+2 = 33, then 33*31 = 1023, then 1023*31 = 31713.
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + i;
    }

    @Override
    public String toString() {
        // Labels use the constructor parameter names with a leading underscore, and null fields
        // print as null.
        return new StringBuilder("ChatReactionFailed(_channelUrl=").append(this.channel).append(", _errorCode=").append(this.errorCode).append(", _errorMessage=").append(this.errorMessage).append(", _messageId=").append(this.message).append(", _reactionId=").append(this.reactionId).append(", _selection=").append(this.selection).append(", _source=").append(this.source).append(')').toString();
    }
}
