/*
 * Holds, as an immutable value, the inputs a follow or unfollow action needs, together with a
 * Callback for showing messages and reporting connection errors. Only socialConnectionData must be
 * non-null; every other reference may be null. Equality, hashing and the text form cover all eight
 * fields, the callback included, so two inputs match only when their callbacks are also equal.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.UserType;

import app.ConnectionError;
import kotlin.jvm.internal.Intrinsics;

public final class FollowUnFollowInputData {

    /** Where the follow button reports to its screen: messages to show and failed requests. */
    public interface Callback {
        void showMessage(String message);

        void onError(ConnectionError error);
    }

    private final SocialConnectionData socialConnectionData;

    private final String teamName;

    private final String source;

    private final Integer position;

    private final Integer id;

    private final UserType userType;

    private final boolean isPrimaryButton;

    private final Callback callback;

    public FollowUnFollowInputData(SocialConnectionData socialConnectionData, String teamName, String source, Integer position, Integer id, UserType userType, boolean isPrimaryButton, Callback callback) {
        // This is the only field checked for null, and hashCode calls its hashCode without a
        // guard, relying on this check.
        Intrinsics.checkNotNull(socialConnectionData, "socialConnectionData");
        this.socialConnectionData = socialConnectionData;
        this.teamName = teamName;
        this.source = source;
        this.position = position;
        this.id = id;
        this.userType = userType;
        this.isPrimaryButton = isPrimaryButton;
        this.callback = callback;
    }

    public FollowUnFollowInputData(SocialConnectionData socialConnectionData, String teamName, String source, Integer position, Integer id, UserType userType, boolean isPrimaryButton, Callback callback, int mask) {
        // Bit 64 of mask forces isPrimaryButton to true and bit 128 sets the callback to null;
        // other bits change nothing. For example, mask 192 gives a primary button with no
        // callback, whatever the last two arguments were.
        this(socialConnectionData, teamName, source, position, id, userType, (mask & 64) != 0 ? true : isPrimaryButton, (mask & 128) != 0 ? null : callback);
    }

    public final SocialConnectionData getSocialConnectionData() {
        return this.socialConnectionData;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final String getSource() {
        return this.source;
    }

    public final Integer getId() {
        return this.id;
    }

    public final UserType getUserType() {
        return this.userType;
    }

    public final boolean getIsPrimaryButton() {
        return this.isPrimaryButton;
    }

    public final Callback getCallback() {
        return this.callback;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FollowUnFollowInputData)) {
            return false;
        }
        FollowUnFollowInputData followUnFollowInputData = (FollowUnFollowInputData) other;
        // Fields are compared in declaration order and the first difference returns false;
        // nullable fields go through Intrinsics.areEqual, which treats two nulls as equal.
        if (!Intrinsics.areEqual(this.socialConnectionData, followUnFollowInputData.socialConnectionData)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.teamName, (Object) followUnFollowInputData.teamName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.source, (Object) followUnFollowInputData.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, followUnFollowInputData.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, followUnFollowInputData.id)) {
            return false;
        }
        // userType is compared by reference rather than through equals.
        if (this.userType != followUnFollowInputData.userType) {
            return false;
        }
        if (this.isPrimaryButton != followUnFollowInputData.isPrimaryButton) {
            return false;
        }
        // Callbacks compare with their own equals, which is identity unless overridden, so equal
        // data held with two separate callback objects is unequal.
        return Intrinsics.areEqual(this.callback, followUnFollowInputData.callback);
    }

    @Override
    public int hashCode() {
        // A standard 31-multiplier fold over the fields in equals order, with null fields counting
        // 0 and the boolean counting 1 or 0, so equal objects hash equal. For example, if
        // socialConnectionData hashes to h and every other field is null or false, the result is h
        // times 31 to the seventh power.
        int result = this.socialConnectionData.hashCode();
        String teamName = this.teamName;
        int teamNameHash = teamName == null ? 0 : teamName.hashCode();
        String source = this.source;
        int sourceHash = source == null ? 0 : source.hashCode();
        Integer position = this.position;
        int positionHash = position == null ? 0 : position.hashCode();
        Integer id = this.id;
        int idHash = id == null ? 0 : id.hashCode();
        UserType userType = this.userType;
        int userTypeHash = userType == null ? 0 : userType.hashCode();
        boolean isPrimaryButton = this.isPrimaryButton;
        Callback callback = this.callback;
        return (((((((((((((result * 31) + teamNameHash) * 31) + sourceHash) * 31) + positionHash) * 31) + idHash) * 31) + userTypeHash) * 31) + (isPrimaryButton ? 1 : 0)) * 31) + (callback != null ? callback.hashCode() : 0);
    }

    @Override
    public String toString() {
        SocialConnectionData socialConnectionData = this.socialConnectionData;
        String teamName = this.teamName;
        String source = this.source;
        Integer position = this.position;
        Integer id = this.id;
        UserType userType = this.userType;
        boolean isPrimaryButton = this.isPrimaryButton;
        Callback callback = this.callback;
        // Lists every field in declaration order, the callback included.
        return "FollowUnFollowInputData(socialConnectionData=" + socialConnectionData + ", teamName=" + teamName + ", source=" + source + ", position=" + position + ", id=" + id + ", userType=" + userType + ", isPrimaryButton=" + isPrimaryButton + ", callback=" + callback + ")";
    }
}
