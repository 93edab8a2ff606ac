/*
 * Packages five required sources, a report category plus channel, message-type and sender details,
 * as an analytics event named ReportCategorySelected. toProperties turns them into a property map
 * with fixed keys. equals, hashCode and toString all cover the same five fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ReportCategoryEvent implements AnalyticsEvent {
    private final ReportCategorySource reportCategory;
    private final ChannelUrlSource channelUrl;
    private final ChannelCustomTypeSource channelCustomType;
    private final MessageTypeSource messageType;
    private final SenderIdSource senderId;

    public ReportCategoryEvent(ReportCategorySource reportCategorySource, ChannelUrlSource channelUrlSource, ChannelCustomTypeSource channelCustomTypeSource, MessageTypeSource messageTypeSource, SenderIdSource senderIdSource) {
        // Every source is required, and any null throws here. This is what lets toProperties and
        // hashCode dereference all five fields without checks.
        Intrinsics.checkNotNullParameter(reportCategorySource, "_reportCategory");
        Intrinsics.checkNotNullParameter(channelUrlSource, "_channelUrl");
        Intrinsics.checkNotNullParameter(channelCustomTypeSource, "_channel_custom_type");
        Intrinsics.checkNotNullParameter(messageTypeSource, "_messageType");
        Intrinsics.checkNotNullParameter(senderIdSource, "_senderId");
        this.reportCategory = reportCategorySource;
        this.channelUrl = channelUrlSource;
        this.channelCustomType = channelCustomTypeSource;
        this.messageType = messageTypeSource;
        this.senderId = senderIdSource;
    }

    @Override
    public final Map<String, Object> toProperties() {
        Map<String, Object> properties = new HashMap<>();
        // Always yields exactly six entries. The key spellings mix styles, with a capitalised
        // ReportCategory and a snake_case channel_custom_type, and are emitted exactly as written,
        // so any consumer that matches on keys depends on them verbatim.
        properties.put("eventName", "ReportCategorySelected");
        properties.put("ReportCategory", this.reportCategory.getReportCategory());
        properties.put("channelUrl", this.channelUrl.getChannelUrl());
        properties.put("channel_custom_type", this.channelCustomType.getChannelCustomType());
        properties.put("messageType", this.messageType.getMessageType());
        properties.put("senderId", this.senderId.getSenderId());
        return properties;
    }

    /**
     * Compares field by field in constructor order and stops at the first difference.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportCategoryEvent)) {
            return false;
        }
        ReportCategoryEvent that = (ReportCategoryEvent) other;
        if (!Intrinsics.areEqual(this.reportCategory, that.reportCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, that.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, that.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, that.senderId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Nested form of the 31-multiplier hash: with field hashes a to e it computes
        // (((a*31+b)*31+c)*31+d)*31+e. For example, hashes 1,0,0,0,0 give 31^4 = 923521.
        return (((((((this.reportCategory.hashCode() * 31) + this.channelUrl.hashCode()) * 31) + this.channelCustomType.hashCode()) * 31) + this.messageType.hashCode()) * 31) + this.senderId.hashCode();
    }

    public final String toString() {
        return "ReportCategorySelected(_reportCategory=" + this.reportCategory + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _messageType=" + this.messageType + ", _senderId=" + this.senderId + ')';
    }
}
