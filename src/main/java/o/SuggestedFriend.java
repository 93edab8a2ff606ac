/*
 * Carries a suggested user's data from the constructor to the feed card through getters, several
 * under other names. getName and getTeamName both return teamName, getImageUrl returns
 * profilePicSrc and getFollowData returns connection. Every field is final and set once, and none
 * is checked for null, so each reference getter may return null.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.UserType;

/**
 * One suggested person of the feed's recommended profiles (RecommendedProfileMapper, one per edge
 * of GRecommendedProfile): the user's id, team name, picture, type, official tick, score text,
 * the reason for the suggestion and the connection to them.
 */
public final class SuggestedFriend {
    /**
     * A primitive int, so unlike the other fields it can never be null; callers read it through
     * getUserId.
     */
    private final int id;
    private final String teamName;
    private final String profilePicSrc;
    private final UserType userType;
    private final String officialTickSrc;
    private final String skillScore;
    private final String reason;
    /**
     * getFollowData returns this same object rather than a copy.
     */
    private final FriendConnection connection;

    /** channelUrl, the chat with the user, is not kept: nothing on the feed reads it. */
    public SuggestedFriend(int id, String teamName, String profilePicSrc, UserType userType, String officialTickSrc,
                           String skillScore, String reason, FriendConnection connection, String channelUrl) {
        this.id = id;
        this.teamName = teamName;
        this.profilePicSrc = profilePicSrc;
        this.userType = userType;
        this.officialTickSrc = officialTickSrc;
        this.skillScore = skillScore;
        this.reason = reason;
        this.connection = connection;
    }

    public int getUserId() {
        return id;
    }

    /** The name shown on the card: the user's team name. */
    public String getName() {
        return teamName;
    }

    public String getTeamName() {
        return teamName;
    }

    public UserType getUserType() {
        return userType;
    }

    /** The line under the name: the user's score text. */
    public String getTitle() {
        return skillScore;
    }

    public String getImageUrl() {
        return profilePicSrc;
    }

    /** The official tick's picture. */
    public String getBadgeUrl() {
        return officialTickSrc;
    }

    public FriendConnection getFollowData() {
        return connection;
    }

    /** Why the person is suggested. */
    public String getSubtitle() {
        return reason;
    }
}
