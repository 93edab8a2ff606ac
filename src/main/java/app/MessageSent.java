/*
 * Builds the analytics property map for a sent message from twenty wrapped values, reading each
 * through getValue except the member count, which is read through value(). Only the message id and
 * channel URL are checked non-null; every other value may be null and is added to the map only
 * when present. A second constructor takes a bit mask that nulls chosen arguments before
 * delegating to the first, so callers can pass placeholders for values they want omitted. equals,
 * hashCode and toString each cover all twenty fields in declaration order.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.ContestId;
import o.IsAdmin;
import o.MediaType;
import o.MessageId;
import o.MessageType;
import o.OtherUserId;
import o.TourId;
import java.util.HashMap;
import java.util.Map;

public final class MessageSent implements AnalyticsEvent {

    /**
     * Every field except messageId and channelUrl may hold null; each is emitted, compared and
     * hashed only through null-aware code.
     */
    private final ContestChatType contestChatType;
    private final MessageId messageId;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final ContestId contestId;
    private final ContestType contestType;
    private final HasUrl hasURL;
    private final IsAdmin isAdmin;
    private final IsReply isReply;
    private final MediaType mediaType;
    private final MessageType messageType;
    private final MessageLength messageLength;
    private final OtherUserId otherUserId;
    private final ParentMessage parentMessage;
    private final ParentMessageSenderId parentMessageSenderId;
    private final ParentMessageType parentMessageType;
    private final Source source;
    private final TourId tourId;
    private final Url url;

    /**
     * Parameter order matches the field declarations and fixes the bit positions used by the mask
     * constructor, so inserting or reordering a parameter here shifts which argument each bit
     * nulls.
     */
    public MessageSent(ContestChatType _contestChatType, MessageId _messageId, ChannelUrl _channelUrl, ChannelCustomType _channelCustomType, ChannelMemberCount _channelMemberCount, ContestId _contestId, ContestType _contestType, HasUrl _hasURL, IsAdmin _isAdmin, IsReply _isReply, MediaType _mediaType, MessageType _messageType, MessageLength _messageLength, OtherUserId _otherUserId, ParentMessage _parentMessage, ParentMessageSenderId _parentMessageSenderId, ParentMessageType _parentMessageType, Source _source, TourId _tourId, Url _url) {
        // Only these two are checked; a null fails here at construction rather than later when
        // getProperties or hashCode dereference the values.
        Intrinsics.checkNotNullParameter(_messageId, "_messageId");
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.contestChatType = _contestChatType;
        this.messageId = _messageId;
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channelCustomType;
        this.channelMemberCount = _channelMemberCount;
        this.contestId = _contestId;
        this.contestType = _contestType;
        this.hasURL = _hasURL;
        this.isAdmin = _isAdmin;
        this.isReply = _isReply;
        this.mediaType = _mediaType;
        this.messageType = _messageType;
        this.messageLength = _messageLength;
        this.otherUserId = _otherUserId;
        this.parentMessage = _parentMessage;
        this.parentMessageSenderId = _parentMessageSenderId;
        this.parentMessageType = _parentMessageType;
        this.source = _source;
        this.tourId = _tourId;
        this.url = _url;
    }

    // Each set bit in i replaces the matching optional argument with null.
    public MessageSent(ContestChatType contestChatType, MessageId messageId, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ContestId contestId, ContestType contestType, HasUrl hasURL, IsAdmin isAdmin, IsReply isReply, MediaType mediaType, MessageType messageType, MessageLength messageLength, OtherUserId otherUserId, ParentMessage parentMessage, ParentMessageSenderId parentMessageSenderId, ParentMessageType parentMessageType, Source source, TourId tourId, Url url, int i) {
        // Argument n, counted from zero, is tested against bit 1 << n: contestChatType uses 1,
        // channelCustomType 8, url 524288. Bits 2 and 4 would belong to messageId and channelUrl
        // but are never tested, so those required arguments always pass through and still meet the
        // null checks. For example i = 129 (1 + 128) nulls contestChatType and hasURL; bits above
        // 524288 have no effect.
        this((i & 1) != 0 ? null : contestChatType, messageId, channelUrl, (i & 8) != 0 ? null : channelCustomType, (i & 16) != 0 ? null : channelMemberCount, (i & 32) != 0 ? null : contestId, (i & 64) != 0 ? null : contestType, (i & 128) != 0 ? null : hasURL, (i & 256) != 0 ? null : isAdmin, (i & 512) != 0 ? null : isReply, (i & 1024) != 0 ? null : mediaType, (i & 2048) != 0 ? null : messageType, (i & 4096) != 0 ? null : messageLength, (i & 8192) != 0 ? null : otherUserId, (i & 16384) != 0 ? null : parentMessage, (i & 32768) != 0 ? null : parentMessageSenderId, (i & 65536) != 0 ? null : parentMessageType, (i & 131072) != 0 ? null : source, (i & 262144) != 0 ? null : tourId, (i & 524288) != 0 ? null : url);
    }

    /**
     * Each value is unwrapped, so the map holds the payloads returned by the wrappers rather than
     * the wrapper objects themselves.
     */
    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        // A new map is built per call, starting with the fixed eventName entry; absent nullable
        // values leave their key out rather than mapping it to null.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageSent");
        ContestChatType contestChatType = this.contestChatType;
        if (contestChatType != null) {
            // Key spellings are mixed and consumers see them verbatim: ContestChatType and
            // MessageId are capitalized, while channel_member_count, media_type, message_length
            // and other_user_id use underscores.
            map.put("ContestChatType", contestChatType.getValue());
        }
        // The two required values are written unconditionally; a null here would already have been
        // rejected by the constructor.
        map.put("MessageId", this.messageId.getValue());
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            // The member count is unwrapped with value() rather than getValue(), unlike every
            // other field in this map.
            map.put("channel_member_count", channelMemberCount.value());
        }
        ContestId contestId = this.contestId;
        if (contestId != null) {
            map.put("contestId", contestId.getValue());
        }
        ContestType contestType = this.contestType;
        if (contestType != null) {
            map.put("contestType", contestType.getValue());
        }
        HasUrl hasURL = this.hasURL;
        if (hasURL != null) {
            map.put("hasURL", hasURL.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        IsReply isReply = this.isReply;
        if (isReply != null) {
            map.put("isReply", isReply.getValue());
        }
        MediaType mediaType = this.mediaType;
        if (mediaType != null) {
            map.put("media_type", mediaType.getValue());
        }
        MessageType messageType = this.messageType;
        if (messageType != null) {
            map.put("messageType", messageType.getValue());
        }
        MessageLength messageLength = this.messageLength;
        if (messageLength != null) {
            map.put("message_length", messageLength.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        ParentMessage parentMessage = this.parentMessage;
        if (parentMessage != null) {
            map.put("parentMessage", parentMessage.getValue());
        }
        ParentMessageSenderId parentMessageSenderId = this.parentMessageSenderId;
        if (parentMessageSenderId != null) {
            map.put("parentMessageSenderId", parentMessageSenderId.getValue());
        }
        ParentMessageType parentMessageType = this.parentMessageType;
        if (parentMessageType != null) {
            map.put("parentMessageType", parentMessageType.getValue());
        }
        Source source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }
        TourId tourId = this.tourId;
        if (tourId != null) {
            map.put("tourId", tourId.getValue());
        }
        Url url = this.url;
        if (url != null) {
            map.put("url", url.getValue());
        }
        // With only the required values set, the map holds exactly three entries: eventName,
        // MessageId and channelUrl.
        return map;
    }

    /**
     * Identity short-circuits first; any object that is not a MessageSent, including null, is
     * unequal because instanceof fails on null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageSent)) {
            return false;
        }
        MessageSent other = (MessageSent) obj;
        // Fields are compared in declaration order with Intrinsics.areEqual, which matches two
        // nulls, and the first differing field ends the check.
        if (!Intrinsics.areEqual(this.contestChatType, other.contestChatType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestId, other.contestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestType, other.contestType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasURL, other.hasURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isReply, other.isReply)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, other.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, other.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageLength, other.messageLength)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessage, other.parentMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessageSenderId, other.parentMessageSenderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessageType, other.parentMessageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tourId, other.tourId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from contestChatType alone, 0 when null, and each later field is folded
        // in as hash*31 + fieldHash, with 0 standing for a null optional.
        int hashCode = this.contestChatType == null ? 0 : this.contestChatType.hashCode();
        // With only the required values set, contestChatType contributes 0, so the result is
        // mid·31^18 + cu·31^17 in wrapping int arithmetic, where mid and cu are the message id and
        // channel URL hashes.
        hashCode = hashCode * 31 + this.messageId.hashCode();
        hashCode = hashCode * 31 + this.channelUrl.hashCode();
        hashCode = hashCode * 31 + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
        hashCode = hashCode * 31 + (this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode());
        hashCode = hashCode * 31 + (this.contestId == null ? 0 : this.contestId.hashCode());
        hashCode = hashCode * 31 + (this.contestType == null ? 0 : this.contestType.hashCode());
        hashCode = hashCode * 31 + (this.hasURL == null ? 0 : this.hasURL.hashCode());
        hashCode = hashCode * 31 + (this.isAdmin == null ? 0 : this.isAdmin.hashCode());
        hashCode = hashCode * 31 + (this.isReply == null ? 0 : this.isReply.hashCode());
        hashCode = hashCode * 31 + (this.mediaType == null ? 0 : this.mediaType.hashCode());
        hashCode = hashCode * 31 + (this.messageType == null ? 0 : this.messageType.hashCode());
        hashCode = hashCode * 31 + (this.messageLength == null ? 0 : this.messageLength.hashCode());
        hashCode = hashCode * 31 + (this.otherUserId == null ? 0 : this.otherUserId.hashCode());
        hashCode = hashCode * 31 + (this.parentMessage == null ? 0 : this.parentMessage.hashCode());
        hashCode = hashCode * 31 + (this.parentMessageSenderId == null ? 0 : this.parentMessageSenderId.hashCode());
        hashCode = hashCode * 31 + (this.parentMessageType == null ? 0 : this.parentMessageType.hashCode());
        hashCode = hashCode * 31 + (this.source == null ? 0 : this.source.hashCode());
        hashCode = hashCode * 31 + (this.tourId == null ? 0 : this.tourId.hashCode());
        // The multiplications wrap on int overflow; what matters is that equal events, which agree
        // on all twenty fields, produce the same value.
        return hashCode * 31 + (this.url == null ? 0 : this.url.hashCode());
    }

    @Override
    public String toString() {
        // Labels use the underscore-prefixed parameter names, with snake_case for five fields such
        // as _media_type, and null values print as the text null.
        return "MessageSent(_contestChatType=" + this.contestChatType + ", _messageId=" + this.messageId + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _contestId=" + this.contestId + ", _contestType=" + this.contestType + ", _hasURL=" + this.hasURL + ", _isAdmin=" + this.isAdmin + ", _isReply=" + this.isReply + ", _media_type=" + this.mediaType + ", _messageType=" + this.messageType + ", _message_length=" + this.messageLength + ", _other_user_id=" + this.otherUserId + ", _parentMessage=" + this.parentMessage + ", _parentMessageSenderId=" + this.parentMessageSenderId + ", _parentMessageType=" + this.parentMessageType + ", _source=" + this.source + ", _tourId=" + this.tourId + ", _url=" + this.url + ')';
    }
}
