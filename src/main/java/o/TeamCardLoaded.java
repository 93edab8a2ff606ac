/*
 * Immutable analytics event holding eleven typed values, which getProperties turns into a flat map
 * under event field names plus an "eventName" entry. Only snapshotId may be null: the constructor
 * checks the other ten, and getProperties, equals and hashCode treat a null snapshot as no key,
 * equal only to another null, and zero. equals and hashCode both cover all eleven fields in the
 * same order, so equal events hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class TeamCardLoaded implements AnalyticsEvent {
	private final ChannelUrl channelUrl;

	private final CreationFlow creationFlow;

	private final IsCaption isCaption;

	private final MessageId messageId;

	private final RoundId roundId;

	private final RoundStatus roundStatus;

	private final SenderId senderId;

	private final SnapshotId snapshotId;

	private final SportsName sportsName;

	private final TourId tourId;

	private final UseThisTeamButtonStates useThisTeambuttonStates;

	public TeamCardLoaded(
			ChannelUrl _channelUrl,
			CreationFlow _creationFlow,
			IsCaption _isCaption,
			MessageId _message_id,
			RoundId _roundId,
			RoundStatus _roundStatus,
			SenderId _senderId,
			SnapshotId _snapshotId,
			SportsName _sportsName,
			TourId _tourId,
			UseThisTeamButtonStates _useThisTeambuttonStates) {
		// Each check throws at once and names the parameter that was null; snapshotId is left out
		// because it is optional.
		Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
		Intrinsics.checkNotNullParameter(_creationFlow, "_creationFlow");
		Intrinsics.checkNotNullParameter(_isCaption, "_isCaption");
		Intrinsics.checkNotNullParameter(_message_id, "_message_id");
		Intrinsics.checkNotNullParameter(_roundId, "_roundId");
		Intrinsics.checkNotNullParameter(_roundStatus, "_roundStatus");
		Intrinsics.checkNotNullParameter(_senderId, "_senderId");
		Intrinsics.checkNotNullParameter(_sportsName, "_sportsName");
		Intrinsics.checkNotNullParameter(_tourId, "_tourId");
		Intrinsics.checkNotNullParameter(_useThisTeambuttonStates, "_useThisTeambuttonStates");
		channelUrl = _channelUrl;
		creationFlow = _creationFlow;
		isCaption = _isCaption;
		messageId = _message_id;
		roundId = _roundId;
		roundStatus = _roundStatus;
		senderId = _senderId;
		snapshotId = _snapshotId;
		sportsName = _sportsName;
		tourId = _tourId;
		useThisTeambuttonStates = _useThisTeambuttonStates;
	}

	@Override
	public Map<String, Object> getProperties() {
		Map<String, Object> map = new HashMap<>();
		// The event name travels as an ordinary entry in the same map as the field values.
		map.put("eventName", "TeamCardLoaded");
		map.put("channelUrl", channelUrl.getValue());
		map.put("creationFlow", creationFlow.getValue());
		map.put("isCaption", isCaption.getValue());
		// The key is "message_id" in snake case, unlike the field name and the other keys, so code
		// that reads this map must use that exact spelling.
		map.put("message_id", messageId.getValue());
		map.put("roundId", roundId.getValue());
		map.put("roundStatus", roundStatus.getValue());
		map.put("senderId", senderId.getValue());
		// A null snapshot leaves the "snapshotId" key out entirely rather than storing a null
		// value.
		SnapshotId snapshot = snapshotId;
		if (snapshot != null) {
			map.put("snapshotId", snapshot.getValue());
		}
		map.put("sportsName", sportsName.getValue());
		map.put("tourId", tourId.getValue());
		map.put("useThisTeambuttonStates", useThisTeambuttonStates.getValue());
		return map;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TeamCardLoaded)) {
			return false;
		}
		TeamCardLoaded other = (TeamCardLoaded) obj;
		// Intrinsics.areEqual handles nulls on either side, which matters only for snapshotId
		// since the other fields cannot be null.
		if (!Intrinsics.areEqual(channelUrl, other.channelUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(creationFlow, other.creationFlow)) {
			return false;
		}
		if (!Intrinsics.areEqual(isCaption, other.isCaption)) {
			return false;
		}
		if (!Intrinsics.areEqual(messageId, other.messageId)) {
			return false;
		}
		if (!Intrinsics.areEqual(roundId, other.roundId)) {
			return false;
		}
		if (!Intrinsics.areEqual(roundStatus, other.roundStatus)) {
			return false;
		}
		if (!Intrinsics.areEqual(senderId, other.senderId)) {
			return false;
		}
		if (!Intrinsics.areEqual(snapshotId, other.snapshotId)) {
			return false;
		}
		if (!Intrinsics.areEqual(sportsName, other.sportsName)) {
			return false;
		}
		if (!Intrinsics.areEqual(tourId, other.tourId)) {
			return false;
		}
		if (!Intrinsics.areEqual(useThisTeambuttonStates, other.useThisTeambuttonStates)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = channelUrl.hashCode();
		int hashCode1 = creationFlow.hashCode();
		int hashCode2 = isCaption.hashCode();
		int hashCode3 = messageId.hashCode();
		int hashCode4 = roundId.hashCode();
		int hashCode5 = roundStatus.hashCode();
		int hashCode6 = senderId.hashCode();
		SnapshotId snapshot = snapshotId;
		// A missing snapshot counts as zero, matching equals, which treats two nulls as equal.
		int hashCode7 = snapshot == null ? 0 : snapshot.hashCode();
		// Each step multiplies the total so far by 31 and adds the next field's hash, with int
		// overflow wrapping; for example field hashes 1 then 2 give 1 * 31 + 2 = 33 before the
		// third field.
		return (((((((((hashCode * 31 + hashCode1) * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + sportsName.hashCode()) * 31 + tourId.hashCode()) * 31 + useThisTeambuttonStates.hashCode();
	}

	@Override
	public String toString() {
		// Labels use the constructor parameter names, and a null snapshot prints as "null".
		return new StringBuilder("TeamCardLoaded(_channelUrl=").append(channelUrl).append(", _creationFlow=").append(creationFlow).append(", _isCaption=").append(isCaption).append(", _message_id=").append(messageId).append(", _roundId=").append(roundId).append(", _roundStatus=").append(roundStatus).append(", _senderId=").append(senderId).append(", _snapshotId=").append(snapshotId).append(", _sportsName=").append(sportsName).append(", _tourId=").append(tourId).append(", _useThisTeambuttonStates=").append(useThisTeambuttonStates).append(')').toString();
	}
}
