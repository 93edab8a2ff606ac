/*
 * Builds the key-value record for the "H2HBandClicked" event, where the channel and the other user
 * are required and the two scores are optional. toMap writes both required entries on every call
 * and adds each score only when its wrapper is non-null. equals, hashCode and toString walk the
 * same four fields in the same order.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Triggered when the H2H band is clicked.
 */
public final class MotionKeyAttributes implements MapSerializable {
    /**
     * The channel in which the event was triggered.
     */
    private final ChannelUrl channel;
    /**
     * The other user.
     */
    private final OtherUserId otherUser;
    /**
     * The other user's score
     */
    private final Score otherUserScore;
    /**
     * The user's score
     */
    private final UserScore userScore;

    /**
     * Both the channel and the other user are checked for null here, which lets toMap and hashCode
     * call them unguarded. Either score may be null, and a null score is left out of the map.
     */
    public MotionKeyAttributes(final ChannelUrl _channelUrl, final OtherUserId _otherUserId,
                               final Score otherUserScore, final UserScore userScore) {
        super();
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_otherUserId, "_otherUserId");
        channel = _channelUrl;
        otherUser = _otherUserId;
        this.otherUserScore = otherUserScore;
        this.userScore = userScore;
    }

    @Override
    public Map<String, Object> toMap() {
        final Map<String, Object> result = new HashMap<>();
        result.put("eventName", "H2HBandClicked");
        result.put("channelUrl", channel.getUrl());
        // This key is the camel-case "otherUserId", unlike the "other_user_id" key the other two
        // event classes write.
        result.put("otherUserId", otherUser.getId());
        if (otherUserScore != null) {
            result.put("otherUserScore", otherUserScore.getValue());
        }
        if (userScore != null) {
            result.put("userScore", userScore.getValue());
        }
        return result;
    }

    @Override
    public boolean equals(final Object _other) {
        if (this == _other) {
            return true;
        }
        if (!(_other instanceof MotionKeyAttributes)) {
            return false;
        }
        final MotionKeyAttributes other = (MotionKeyAttributes) _other;
        // Each comparison is null-safe, so an instance with a missing score never equals one whose
        // score is present.
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherUser, other.otherUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherUserScore, other.otherUserScore)) {
            return false;
        }
        return Intrinsics.areEqual(userScore, other.userScore);
    }

    @Override
    public int hashCode() {
        // Neither required field needs a null guard. With both scores null, the result is 29,791 ×
        // channel hash + 961 × other-user hash, computed in wrapping int arithmetic.
        int result = channel.hashCode();
        result = 31 * result + otherUser.hashCode();
        result = 31 * result + (otherUserScore == null ? 0 : otherUserScore.hashCode());
        result = 31 * result + (userScore == null ? 0 : userScore.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The labels carry an underscore prefix and do not match the map keys, and a null score
        // prints as "null".
        return "H2HBandClicked(_channelUrl=" + channel + ", _otherUserId=" + otherUser +
                ", _otherUserScore=" + otherUserScore + ", _userScore=" + userScore +
                ')';
    }
}
