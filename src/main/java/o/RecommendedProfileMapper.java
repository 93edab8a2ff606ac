/*
 * Converts a GraphQL recommended-profile fragment into an InviteFriendVisibility holding one
 * SuggestedFriend per usable edge. toResponse forwards to buildVisibility, which walks the edges,
 * takes the first picture and tick source through the two lookups and formats the skill score with
 * the caller's texts. The result is null when the fragment, its index or its total count is
 * missing.
 */
package o;

import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class RecommendedProfileMapper {
    public static final Companion Companion = new Companion((byte) 0);

    /** The feed's recommended profiles (the name RecommendedProfilePresenter calls buildVisibility by). */
    public static InviteFriendVisibility toResponse(GRecommendedProfile gRecommendedProfile, String skillScoreEmptyText, String skillScoreText) {
        return Companion.buildVisibility(gRecommendedProfile, skillScoreEmptyText, skillScoreText);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes the first picture's src; a null list, an empty list, a null first entry or a null
         * src each give an empty string rather than null.
         */
        public static String getProfilePicSrc(List<GRecommendedProfile.ProfilePic> profilePics) {
            if (profilePics != null) {
                GRecommendedProfile.ProfilePic profilePic = CollectionsKt.firstOrNull(profilePics);
                if (profilePic != null) {
                    String src = profilePic.getSrc();
                    if (src != null) {
                        return src;
                    }
                }
            }
            return "";
        }

        /**
         * Applies the same first-entry rule as the picture lookup, this time to the official tick
         * list.
         */
        public static String getOfficialTickSrc(List<GRecommendedProfile.OfficialTick> officialTick) {
            if (officialTick != null) {
                GRecommendedProfile.OfficialTick tick = CollectionsKt.firstOrNull(officialTick);
                if (tick != null) {
                    String src = tick.getSrc();
                    if (src != null) {
                        return src;
                    }
                }
            }
            return "";
        }

        public static InviteFriendVisibility buildVisibility(GRecommendedProfile gRecommendedProfile, String skillScoreEmptyText, String skillScoreText) {
            List<Integer> index = gRecommendedProfile != null ? gRecommendedProfile.getIndex() : null;
            Integer totalCount = gRecommendedProfile != null ? gRecommendedProfile.getTotalCount() : null;
            // Index and total count are both required for the result, so when either is missing no
            // partial result is built.
            if (gRecommendedProfile == null || index == null || totalCount == null) {
                return null;
            }
            List<GRecommendedProfile.Edge> edges = gRecommendedProfile.getEdges();
            ArrayList<SuggestedFriend> arrayList = new ArrayList<>();
            for (GRecommendedProfile.Edge edge : edges) {
                int id = edge.getId();
                String userGuid = edge.getUserGuid();
                String teamName = edge.getTeamName();
                MyConnectionStatus connectionStatus = edge.getConnectionStatus();
                // Edges lacking a user guid, team name or connection status are skipped silently,
                // so the list can be shorter than edges, or empty.
                if (userGuid != null && teamName != null && connectionStatus != null) {
                    String profilePicSrc = getProfilePicSrc(edge.getProfilePic());
                    UserType userType = edge.getUserType();
                    String officialTickSrc = getOfficialTickSrc(edge.getOfficialTick());
                    edge.getUserType();
                    GRecommendedProfile.SkillScoreTotal skillScoreTotal = edge.getSkillScoreTotal();
                    // A missing skill-score block passes null, which getSkillScoreText turns into
                    // the empty text.
                    String skillScore = getSkillScoreText(skillScoreTotal != null ? skillScoreTotal.getTotalScore() : null, skillScoreEmptyText, skillScoreText);
                    String reason = edge.getReason();
                    // The GraphQL connection status is mapped to SocialHelper's own status type
                    // before being paired with the guid.
                    SocialHelper.ConnectionStatus status = SocialHelper.getUserConnectionStatus(connectionStatus);
                    FriendConnection connection = new FriendConnection(userGuid, status);
                    GRecommendedProfile.ChannelInfo channelInfo = edge.getChannelInfo();
                    arrayList.add(new SuggestedFriend(id, teamName, profilePicSrc, userType, officialTickSrc, skillScore, reason, connection, channelInfo != null ? channelInfo.getChannelUrl() : null));
                }
            }
            return new InviteFriendVisibility(arrayList, index, totalCount.intValue(), null, 8);
        }

        /**
         * Null or non-positive scores give str; otherwise the result is str2, a space and the
         * score, so str2 "Skill" with 42 gives "Skill 42", while 0 or -3 give str.
         */
        private static String getSkillScoreText(Integer score, String str, String str2) {
            if (score == null || score.intValue() <= 0) {
                return str;
            }
            return str2 + " " + score;
        }

        /**
         * Extra constructor taking an ignored byte, used by the static field to create the single
         * Companion.
         */
        public Companion(byte b) {
            this();
        }
    }
}
