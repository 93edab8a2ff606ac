/*
 * Carries the details of a group admin flow error as an analytics event and flattens them into a
 * key-value map for reporting. Only channelUrl and otherUserId are required: the constructor
 * rejects null for those two, and toMap always writes them while leaving out each optional field
 * that is null. equals, hashCode and toString cover all six fields, so two events holding the same
 * values compare equal.
 */
package o;

import app.Source;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupAdminFlowErrorEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;

    private final ErrorCode errorCode;

    private final ErrorMessage errorMessage;

    private final OtherUserId otherUserId;

    private final Selection selection;

    private final Source source;


    public GroupAdminFlowErrorEvent(ChannelUrl channelUrl, ErrorCode errorCode, ErrorMessage errorMessage, OtherUserId otherUserId, Selection selection, Source source) {
        // Throws if channelUrl or otherUserId is null, since toMap and hashCode dereference both
        // without checks; the other four may be null.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(otherUserId, "_other_user_id");
        this.channelUrl = channelUrl;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.otherUserId = otherUserId;
        this.selection = selection;
        this.source = source;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // Each map carries the fixed event name under eventName, alongside the field values.
        map.put("eventName", "GroupAdminFlowError");
        map.put("channelUrl", channelUrl.value());

        if (errorCode != null) {
            map.put("errorCode", errorCode.value());
        }
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.value());
        }
        // This key is snake_case, unlike the other keys in the map.
        map.put("other_user_id", otherUserId.value());
        if (selection != null) {
            map.put("selection", selection.value());
        }
        if (source != null) {
            map.put("source", source.value());
        }
        return map;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupAdminFlowErrorEvent)) return false;
        GroupAdminFlowErrorEvent groupAdminFlowErrorEvent = (GroupAdminFlowErrorEvent) other;
        if (!Intrinsics.areEqual(this.channelUrl, groupAdminFlowErrorEvent.channelUrl)) return false;
        if (!Intrinsics.areEqual(this.errorCode, groupAdminFlowErrorEvent.errorCode)) return false;
        if (!Intrinsics.areEqual(this.errorMessage, groupAdminFlowErrorEvent.errorMessage)) return false;
        if (!Intrinsics.areEqual(this.otherUserId, groupAdminFlowErrorEvent.otherUserId)) return false;
        if (!Intrinsics.areEqual(this.selection, groupAdminFlowErrorEvent.selection)) return false;
        if (!Intrinsics.areEqual(this.source, groupAdminFlowErrorEvent.source)) return false;
        return true;
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31, and a null field adds 0. With
     * only the two required fields set, where c and m are their hashes, the result is c*31^5 +
     * m*31^2, wrapping on int overflow.
     */
    public int hashCode() {
        int i = this.channelUrl.hashCode();
        int j;
        if (this.errorCode == null) {
            j = 0;
        } else {
            j = this.errorCode.hashCode();
        }
        int k;
        if (this.errorMessage == null) {
            k = 0;
        } else {
            k = this.errorMessage.hashCode();
        }

        int m = this.otherUserId.hashCode();
        int n;
        if (this.selection == null) {
            n = 0;
        } else {
            n = this.selection.hashCode();
        }
        Source source = this.source;
        return ((((i * 31 + j) * 31 + k) * 31 + m) * 31 + n) * 31 + (source != null ? source.hashCode() : 0);
    }

    public String toString() {
        return "GroupAdminFlowError(_channelUrl=" + this.channelUrl + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _other_user_id=" + this.otherUserId + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }

}
