/*
 * Represents one analytics event with eight fields and turns it into a flat string-keyed map for
 * reporting. Six fields are required and checked at construction. Status and useridviewed may be
 * null, and a null one is left out of the map. Equality, hashing and the text form all cover the
 * same eight fields, so two events with equal values are interchangeable as map keys or in sets.
 */
package o;

import app.Source;
import app.Status;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FollowButtonClient implements AnalyticsEvent {
    private final ConnectionStatus connectionStatus;

    private final ErrorMessage errorMessage;

    private final OtherUserId otherUserId;

    private final OtherUserType otherUserType;

    private final SlotPosition slotPosition;

    private final Source source;

    private final Status status;

    private final UserIdViewed useridviewed;

    /**
     * Rejects a null for the first six arguments through Intrinsics.checkNotNull, while _status
     * and _useridviewed may be null.
     */
    public FollowButtonClient(ConnectionStatus _connectionStatus, ErrorMessage _errorMessage, OtherUserId _other_user_id, OtherUserType
            _other_user_type, SlotPosition _slotPosition, Source _source, Status _status, UserIdViewed _useridviewed) {
        Intrinsics.checkNotNull(_connectionStatus, "_connectionStatus");
        Intrinsics.checkNotNull(_errorMessage, "_errorMessage");
        Intrinsics.checkNotNull(_other_user_id, "_other_user_id");
        Intrinsics.checkNotNull(_other_user_type, "_other_user_type");
        Intrinsics.checkNotNull(_slotPosition, "_slotPosition");
        Intrinsics.checkNotNull(_source, "_source");
        connectionStatus = _connectionStatus;
        errorMessage = _errorMessage;
        otherUserId = _other_user_id;
        otherUserType = _other_user_type;
        slotPosition = _slotPosition;
        source = _source;
        status = _status;
        useridviewed = _useridviewed;
    }

    @Override
    public Map<String, java.lang.Object> toMap() {
        Map<String, Object> map = new HashMap<String, java.lang.Object>();
        // The fixed eventName entry goes in first, then each field's value() under its own key.
        map.put("eventName", "FollowButtonClient");
        Map<String, java.lang.Object> map2 = map;
        map2.put("connectionStatus", connectionStatus.value());
        map2.put("errorMessage", errorMessage.value());
        map2.put("other_user_id", otherUserId.value());
        map2.put("other_user_type", otherUserType.value());
        map2.put("slotPosition", slotPosition.value());
        map2.put("source", source.value());
        // Optional fields are copied into locals, checked and only then written, so a null leaves
        // its key absent instead of mapped to null.
        Status currentStatus = status;
        if (currentStatus != null) {
            map2.put("status", currentStatus.value());
        }
        UserIdViewed currentUseridviewed = useridviewed;
        if (currentUseridviewed != null) {
            map2.put("useridviewed", currentUseridviewed.value());
        }
        return map2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Each field is compared with Intrinsics.areEqual, which treats two nulls as equal, so
        // optional fields that are missing on both sides match.
        if (other instanceof FollowButtonClient) {
            FollowButtonClient that = (FollowButtonClient) other;
            if (!Intrinsics.areEqual(connectionStatus, that.connectionStatus)) return false;
            if (!Intrinsics.areEqual(errorMessage, that.errorMessage)) return false;
            if (!Intrinsics.areEqual(otherUserId, that.otherUserId)) return false;
            if (!Intrinsics.areEqual(otherUserType, that.otherUserType)) return false;
            if (!Intrinsics.areEqual(slotPosition, that.slotPosition)) return false;
            if (!Intrinsics.areEqual(source, that.source)) return false;
            if (!Intrinsics.areEqual(status, that.status)) return false;
            if (!Intrinsics.areEqual(useridviewed, that.useridviewed)) return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        // Combines the fields in declaration order with multiplier 31, and the two optional fields
        // contribute 0 when null, which keeps hashing consistent with equals.
        result = connectionStatus.hashCode();
        result = 31 * result + errorMessage.hashCode();
        result = 31 * result + otherUserId.hashCode();
        result = 31 * result + otherUserType.hashCode();
        result = 31 * result + slotPosition.hashCode();
        result = 31 * result + source.hashCode();
        result = 31 * result + (status == null ? 0 : status.hashCode());
        result = 31 * result + (useridviewed == null ? 0 : useridviewed.hashCode());
        return result;
    }

    public String toString() {
        // Labels use the constructor parameter names, and a null optional field prints as "null".
        return "FollowButtonClient(_connectionStatus=" + connectionStatus + ", _errorMessage=" + errorMessage + ", _other_user_id=" +
                otherUserId + ", _other_user_type=" + otherUserType + ", _slotPosition=" + slotPosition + ", _source=" + source+ ", _status="
                + status + ", _useridviewed=" + useridviewed + ')';
    }
}
