/*
 * Builds an analytics event reporting that a tab of the reaction bottom sheet failed to load. Only
 * the DM flag is required; the channel URL, error code, error message, message ID, reaction ID and
 * sender ID may each be null. toMap copies the present parts into a new map after a fixed
 * eventName, while equals, hashCode and toString walk all seven fields in declared order, so a new
 * field must be added to all four methods together.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ReactionBottomSheetTabLoadFailed implements AnalyticsEvent {
    private final ChannelUrlHolder channelUrl;
    private final ErrorCodeHolder errorCode;
    private final ErrorMessageHolder errorMessage;
    private final DmFlag isDm;
    private final MessageIdHolder messageId;
    private final ReactionId reactionId;
    private final SenderIdHolder senderId;

    /**
     * Only dmFlag is checked; it throws if null and names the value _isDm in the error. The other
     * six arguments are stored as given.
     */
    public ReactionBottomSheetTabLoadFailed(ChannelUrlHolder channelUrlHolder, ErrorCodeHolder errorCodeHolder, ErrorMessageHolder errorMessageHolder, DmFlag dmFlag, MessageIdHolder messageIdHolder, ReactionId bottomSheetContextualReactionId, SenderIdHolder senderIdHolder) {
        Intrinsics.checkNotNullParameter(dmFlag, "_isDm");
        this.channelUrl = channelUrlHolder;
        this.errorCode = errorCodeHolder;
        this.errorMessage = errorMessageHolder;
        this.isDm = dmFlag;
        this.messageId = messageIdHolder;
        this.reactionId = bottomSheetContextualReactionId;
        this.senderId = senderIdHolder;
    }

    @Override
    public Map<String, Object> toMap() {
        // Each call builds a fresh HashMap, so its iteration order is unspecified and need not
        // follow the insertion order below.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "ReactionBottomSheetTabLoadFailed");
        // Every optional part below follows the same pattern: a null holder omits its key instead
        // of storing a null value. The map therefore holds between 2 and 8 entries.
        ChannelUrlHolder channelUrlHolder = this.channelUrl;
        if (channelUrlHolder != null) {
            hashMap.put("channelUrl", channelUrlHolder.value());
        }
        ErrorCodeHolder errorCodeHolder = this.errorCode;
        if (errorCodeHolder != null) {
            hashMap.put("errorCode", errorCodeHolder.getValue());
        }
        ErrorMessageHolder errorMessageHolder = this.errorMessage;
        if (errorMessageHolder != null) {
            hashMap.put("errorMessage", errorMessageHolder.getValue());
        }
        // isDm is written unconditionally because the constructor guarantees the flag is non-null.
        hashMap.put("isDm", this.isDm.value());
        MessageIdHolder messageIdHolder = this.messageId;
        if (messageIdHolder != null) {
            hashMap.put("messageId", messageIdHolder.getId());
        }
        ReactionId bottomSheetContextualReactionId = this.reactionId;
        if (bottomSheetContextualReactionId != null) {
            hashMap.put("reactionId", bottomSheetContextualReactionId.getId());
        }
        SenderIdHolder senderIdHolder = this.senderId;
        if (senderIdHolder != null) {
            hashMap.put("senderId", senderIdHolder.getId());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionBottomSheetTabLoadFailed)) {
            return false;
        }
        ReactionBottomSheetTabLoadFailed other = (ReactionBottomSheetTabLoadFailed) obj;
        // areEqual is null-safe, so two events that both lack a part compare equal on it. If one
        // has the part and the other does not, the events are unequal.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isDm, other.isDm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionId, other.reactionId)) {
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
        // Chains a 31-multiplier hash over the seven fields, with a null part counting as 0. For
        // example, if only isDm is present and its hash is 1, the result is 31^3 = 29791, because
        // three fields follow it.
        int hashCode = (channelUrlHolder == null ? 0 : channelUrlHolder.hashCode()) * 31;
        ErrorCodeHolder errorCodeHolder = this.errorCode;
        int hashCode2 = (hashCode + (errorCodeHolder == null ? 0 : errorCodeHolder.hashCode())) * 31;
        ErrorMessageHolder errorMessageHolder = this.errorMessage;
        int hashCode3 = (((hashCode2 + (errorMessageHolder == null ? 0 : errorMessageHolder.hashCode())) * 31) + this.isDm.hashCode()) * 31;
        MessageIdHolder messageIdHolder = this.messageId;
        int hashCode4 = (hashCode3 + (messageIdHolder == null ? 0 : messageIdHolder.hashCode())) * 31;
        ReactionId bottomSheetContextualReactionId = this.reactionId;
        int hashCode5 = (hashCode4 + (bottomSheetContextualReactionId == null ? 0 : bottomSheetContextualReactionId.hashCode())) * 31;
        SenderIdHolder senderIdHolder = this.senderId;
        if (senderIdHolder != null) {
            i = senderIdHolder.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public String toString() {
        // Null parts print as the text null, because string concatenation converts them that way.
        return "ReactionBottomSheetTabLoadFailed(_channelUrl=" + this.channelUrl + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isDm=" + this.isDm + ", _messageId=" + this.messageId + ", _reactionId=" + this.reactionId + ", _senderId=" + this.senderId + ')';
    }
}
