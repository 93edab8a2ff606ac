/*
 * Holder built once by the mapper that stores only the profiles, the total count and the nested
 * response, each returned exactly as it was passed in.
 */
package o;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed's recommended profiles as RecommendedProfileMapper reads them from GRecommendedProfile:
 * the suggested people, their positions (index) and how many there are in all, and the response
 * nested in this one, if any.
 */
public final class InviteFriendVisibility {
    private final ArrayList<SuggestedFriend> profiles;
    private final int totalCount;
    private final InviteFriendVisibility nestedResponse;

    /**
     * index and the invite-friends card's visibility (the mapper passes 8, View.GONE) are not kept:
     * nothing on the feed reads them.
     */
    public InviteFriendVisibility(ArrayList<SuggestedFriend> profiles, List<Integer> index, int totalCount,
                                  InviteFriendVisibility nestedResponse, int inviteFriendVisibility) {
        this.profiles = profiles;
        this.totalCount = totalCount;
        this.nestedResponse = nestedResponse;
    }

    /**
     * Returns the stored list itself, so any change a caller makes is seen by every other reader
     * of this object.
     */
    public ArrayList<SuggestedFriend> getProfiles() {
        return profiles;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Null is stored and returned as is, since nothing here checks it.
     */
    public InviteFriendVisibility getNestedResponse() {
        return nestedResponse;
    }
}
