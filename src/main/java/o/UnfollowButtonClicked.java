/*
 * Analytics event for an unfollow action with one required value, the other user's id, and four
 * optional ones. getProperties always writes the event name and the id, and writes each optional
 * only when it is set. The second constructor takes a bit mask choosing which optionals become
 * null, then hands everything to the first. equals, hashCode and toString cover all five fields,
 * treating null as equal to null and hashing it as zero.
 */
package o;

import app.Source;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class UnfollowButtonClicked implements AnalyticsEvent {
	private final ConnectionStatus connectionStatus;

	private final OtherUserId otherUserId;

	private final OtherUserType otherUserType;

	private final SlotPosition slotPosition;

	private final Source source;

	public UnfollowButtonClicked(
			ConnectionStatus _connectionStatus,
			OtherUserId _other_user_id,
			OtherUserType _otherUserType,
			SlotPosition _slotPosition,
			Source _source) {
		// Only the user id is checked; the other four may be null.
		Intrinsics.checkNotNullParameter(_other_user_id, "_other_user_id");
		connectionStatus = _connectionStatus;
		otherUserId = _other_user_id;
		otherUserType = _otherUserType;
		slotPosition = _slotPosition;
		source = _source;
	}

	// Set bits in mask replace the matching optional argument with null.
	public UnfollowButtonClicked(ConnectionStatus _connectionStatus, OtherUserId _otherUserId, OtherUserType _otherUserType, SlotPosition _slotPosition, Source _source, int mask) {
		// Bits 1, 4, 8 and 16 clear connectionStatus, otherUserType, slotPosition and source in
		// that order; bit 2 is not read, so the id always passes through. For example, mask 12
		// nulls the user type and slot position and keeps the other two.
		this((mask & 1) != 0 ? null : _connectionStatus, _otherUserId, (mask & 4) != 0 ? null : _otherUserType, (mask & 8) != 0 ? null : _slotPosition, (mask & 16) != 0 ? null : _source);
	}

	@Override
	public Map<String, Object> getProperties() {
		Map<String, Object> map = new HashMap<>();
		map.put("eventName", "UnfollowButtonClicked");
		ConnectionStatus status = connectionStatus;
		if (status != null) {
			map.put("connectionStatus", status.getValue());
		}
		map.put("other_user_id", otherUserId.getValue());
		OtherUserType type = otherUserType;
		if (type != null) {
			// Keys mix styles, "other_user_id" and "other_user_type" in snake case beside
			// camel-case "connectionStatus", so readers of this map must match each spelling
			// exactly.
			map.put("other_user_type", type.getValue());
		}
		SlotPosition slot = slotPosition;
		if (slot != null) {
			map.put("slotPosition", slot.getValue());
		}
		Source src = source;
		if (src != null) {
			map.put("source", src.getValue());
		}
		return map;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof UnfollowButtonClicked)) {
			return false;
		}
		UnfollowButtonClicked other = (UnfollowButtonClicked) obj;
		if (!Intrinsics.areEqual(connectionStatus, other.connectionStatus)) {
			return false;
		}
		if (!Intrinsics.areEqual(otherUserId, other.otherUserId)) {
			return false;
		}
		if (!Intrinsics.areEqual(otherUserType, other.otherUserType)) {
			return false;
		}
		if (!Intrinsics.areEqual(slotPosition, other.slotPosition)) {
			return false;
		}
		if (!Intrinsics.areEqual(source, other.source)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		ConnectionStatus status = connectionStatus;
		int i = status == null ? 0 : status.hashCode();
		int hashCode = otherUserId.hashCode();
		OtherUserType type = otherUserType;
		int i1 = type == null ? 0 : type.hashCode();
		SlotPosition slot = slotPosition;
		int i2 = slot == null ? 0 : slot.hashCode();
		Source src = source;
		// Example: with every optional null and an id hash of 5, the result is ((5 * 31) * 31) *
		// 31 = 148955.
		return (((i * 31 + hashCode) * 31 + i1) * 31 + i2) * 31 + (src != null ? src.hashCode() : 0);
	}

	@Override
	public String toString() {
		// Missing optionals print as "null", so toString shows all five fields even when
		// getProperties leaves some out.
		return new StringBuilder("UnfollowButtonClicked(_connectionStatus=").append(connectionStatus).append(", _other_user_id=").append(otherUserId).append(", _other_user_type=").append(otherUserType).append(", _slotPosition=").append(slotPosition).append(", _source=").append(source).append(')').toString();
	}
}
