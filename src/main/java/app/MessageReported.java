/*
 * Turns a report event into a flat property map for analytics, reading each wrapped field through
 * its getValue. The constructor rejects null for the report category, channel URL and sender id,
 * while channel custom type, admin flag, message type and selection may be null. getProperties
 * writes the fixed eventName entry, then the required values unconditionally and each nullable one
 * only when present. equals, hashCode and toString all walk the same seven fields, so instances
 * built from equal wrappers match as map keys.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelCustomType;
import o.ChannelUrl;
import o.IsAdmin;
import o.MessageType;
import o.Selection;
import o.SenderId;
import java.util.HashMap;
import java.util.Map;

public final class MessageReported implements AnalyticsEvent {

    private final ChannelUrl channelUrl;
    private final ReportCategory reportCategory;
    private final MessageType messageType;
    private final Selection selection;
    private final ChannelCustomType channelCustomType;
    private final IsAdmin isAdmin;
    private final SenderId senderId;

    /**
     * Only the three checked parameters are guaranteed non-null; getProperties, hashCode and
     * toString dereference reportCategory, channelUrl and senderId directly, so these checks make
     * a bad argument fail at construction rather than later.
     */
    public MessageReported(ReportCategory _reportCategory, ChannelUrl _channelUrl, ChannelCustomType _channelCustomType, IsAdmin _isAdmin, MessageType _messageType, Selection _selection, SenderId _senderId) {
        Intrinsics.checkNotNullParameter(_reportCategory, "_reportCategory");
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        this.reportCategory = _reportCategory;
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channelCustomType;
        this.isAdmin = _isAdmin;
        this.messageType = _messageType;
        this.selection = _selection;
        this.senderId = _senderId;
    }

    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        // A new map is built on every call, so callers may change it without affecting the event;
        // an absent optional value leaves its key out entirely rather than storing null.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageReported");
        // Key spellings are mixed and must be kept exactly: ReportCategory is capitalized while
        // channel_custom_type uses underscores, unlike the field names.
        map.put("ReportCategory", this.reportCategory.getValue());
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType _channelCustomType = this.channelCustomType;
        if (_channelCustomType != null) {
            map.put("channel_custom_type", _channelCustomType.getValue());
        }
        IsAdmin _isAdmin = this.isAdmin;
        if (_isAdmin != null) {
            map.put("isAdmin", _isAdmin.getValue());
        }
        MessageType _messageType = this.messageType;
        if (_messageType != null) {
            map.put("messageType", _messageType.getValue());
        }
        Selection selection = this.selection;
        if (selection != null) {
            map.put("selection", selection.getValue());
        }
        map.put("senderId", this.senderId.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageReported)) {
            return false;
        }
        MessageReported other = (MessageReported) obj;
        // Intrinsics.areEqual treats two nulls as equal, so events that both omit the same
        // optional values still compare equal.
        if (!Intrinsics.areEqual(this.reportCategory, other.reportCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, other.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, other.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, other.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, using 0 for a null optional;
        // with all four optionals null the result is rc·31^6 + cu·31^5 + sid in wrapping int
        // arithmetic, where rc, cu and sid are the hash codes of the category, URL and sender id.
        int hashCode = ((((this.reportCategory.hashCode() * 31) + this.channelUrl.hashCode()) * 31) + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode())) * 31;
        int hashCode2 = ((hashCode + (this.isAdmin == null ? 0 : this.isAdmin.hashCode())) * 31) + (this.messageType == null ? 0 : this.messageType.hashCode());
        return ((hashCode2 * 31) + (this.selection != null ? this.selection.hashCode() : 0)) * 31 + this.senderId.hashCode();
    }

    @Override
    public String toString() {
        return "MessageReported(_reportCategory=" + this.reportCategory + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _isAdmin=" + this.isAdmin + ", _messageType=" + this.messageType + ", _selection=" + this.selection + ", _senderId=" + this.senderId + ')';
    }
}
