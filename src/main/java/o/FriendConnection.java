/*
 * Pairs a guid, fixed at construction, with a connection status that callers update after follow
 * or unfollow actions. getValue and getTargetUserId return the same field, so both callers always
 * see one id.
 */
package o;

import com.app.dream11.social.SocialHelper;

/**
 * How the signed-in user is connected to a suggested person (RecommendedProfileMapper): the other
 * user's guid and the connection status, which changes as the user follows or unfollows them.
 */
public final class FriendConnection {
    private final String userGuid;
    private SocialHelper.ConnectionStatus connectionStatus;

    public FriendConnection(String userGuid, SocialHelper.ConnectionStatus connectionStatus) {
        this.userGuid = userGuid;
        this.connectionStatus = connectionStatus;
    }

    /** The other user's guid, as the profile screen takes it. */
    public String getValue() {
        return userGuid;
    }

    /** The other user's guid, as the follow request takes it. */
    public String getTargetUserId() {
        return userGuid;
    }

    public SocialHelper.ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(SocialHelper.ConnectionStatus connectionStatus) {
        // No check is made, so a null status is stored as given.
        this.connectionStatus = connectionStatus;
    }
}
