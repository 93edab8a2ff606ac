/*
 * Immutable analytics event for a closed chat, holding one required channel URL and seven optional
 * values. getProperties always writes the event name and the channel URL. It adds each optional
 * value only when its wrapper is non-null, so an absent field becomes a missing key rather than a
 * null entry. equals and hashCode compare all eight fields, and toString prints them, in the same
 * order. Two events built from equal values are therefore interchangeable as set members or map
 * keys.
 */
package o;

import common.EventSource;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatClosedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final MessageCount noOfMessages;
    private final OtherUserId otherUserId;
    private final Selection selection;
    private final EventSource source;
    private final ChatStatus status;
    private final TimeSpent timeSpent;

    /**
     * Only the channel URL is checked for null. Every other argument may be null and is then
     * treated as absent everywhere in the class.
     */
    public ChatClosedEvent(ChannelUrl _channelUrl, ChannelCustomType channelCustomType, MessageCount noOfMessages, OtherUserId otherUserId, Selection selection, EventSource source, ChatStatus status, TimeSpent timeSpent) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType= channelCustomType;
        this.noOfMessages = noOfMessages;
        this.otherUserId = otherUserId;
        this.selection = selection;
        this.source = source;
        this.status = status;
        this.timeSpent = timeSpent;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A HashMap in spite of the variable name, so key order in the returned map is not fixed.
        Map<String, Object> linkedHashMap = new HashMap<>();
        linkedHashMap.put("eventName", "ChatClosed");
        // Safe to dereference without a check because the constructor rejects a null channel URL.
        linkedHashMap.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType= this.channelCustomType;
        if (channelCustomType != null) {
            // Several keys differ from the field names, e.g. channel_custom_type and
            // other_user_id. Renaming a field leaves the keys unchanged, and changing a key string
            // changes what the event reports.
            linkedHashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        MessageCount noOfMessages = this.noOfMessages;
        if (noOfMessages != null) {
            // Each getValue result is stored as returned, with no conversion to strings.
            linkedHashMap.put("noOfMessages", noOfMessages.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            linkedHashMap.put("other_user_id", otherUserId.getValue());
        }
        Selection selection = this.selection;
        if (selection != null) {
            linkedHashMap.put("selection", selection.getValue());
        }
        EventSource source = this.source;
        if (source != null) {
            linkedHashMap.put("source", source.getValue());
        }
        ChatStatus status = this.status;
        if (status != null) {
            linkedHashMap.put("status", status.getValue());
        }
        TimeSpent timeSpent = this.timeSpent;
        if (timeSpent != null) {
            linkedHashMap.put("timeSpent", timeSpent.getValue());
        }
        return linkedHashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatClosedEvent)) {
            return false;
        }
        ChatClosedEvent other = (ChatClosedEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal, so events that lack the same optional
        // fields still compare equal.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noOfMessages, other.noOfMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, other.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        return Intrinsics.areEqual(this.timeSpent, other.timeSpent);
    }

    @Override
    public int hashCode() {
        // Folds the eight field hashes with the multiplier 31, using 0 for any null optional
        // field, and lets int overflow wrap. For fields h1..h8 the result is
        // ((((h1*31+h2)*31+h3)...)*31)+h8. Because it covers the same fields as equals, equal
        // events get equal hashes.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i2 = 0;
        int hashCode2 = ((hashCode * 31) + (channelCustomType == null ? 0 : channelCustomType.hashCode())) * 31;
        MessageCount noOfMessages = this.noOfMessages;
        int hashCode3 = (hashCode2 + (noOfMessages == null ? 0 : noOfMessages.hashCode())) * 31;
        OtherUserId otherUserId = this.otherUserId;
        int hashCode4 = (hashCode3 + (otherUserId == null ? 0 : otherUserId.hashCode())) * 31;
        Selection selection = this.selection;
        int hashCode5 = (hashCode4 + (selection == null ? 0 : selection.hashCode())) * 31;
        EventSource source = this.source;
        int hashCode6 = (hashCode5 + (source == null ? 0 : source.hashCode())) * 31;
        ChatStatus status = this.status;
        int hashCode7 = (hashCode6 + (status == null ? 0 : status.hashCode())) * 31;
        TimeSpent timeSpent = this.timeSpent;
        if (timeSpent != null) {
            i2 = timeSpent.hashCode();
        }
        return hashCode7 + i2;
    }

    @Override
    public String toString() {
        // The labels use underscore-prefixed names and a "ChatClosed(" prefix. They do not match
        // the property-map keys.
        StringBuilder sb = new StringBuilder("ChatClosed(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _noOfMessages=");
        sb.append(this.noOfMessages);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(", _selection=");
        sb.append(this.selection);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(", _status=");
        sb.append(this.status);
        sb.append(", _timeSpent=");
        sb.append(this.timeSpent);
        sb.append(')');
        return sb.toString();
    }
}
