/*
 * Turns a mini-profile GraphQL response into the MiniProfile model and its view-data wrapper.
 * toMiniProfile reads each user field once. Optional nested parts (relation status, channel info,
 * awards, skill score, career stats) resolve to null when absent, while image sources fall back to
 * an empty string. Small helpers pick career stats by name, take the first image of a list and pad
 * award images to exactly four. The nested UserTypeMapper translates the API user type to the UI
 * enum, and a null type stays null.
 */
package o;

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery;
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MiniProfileMapper {
    /**
     * Built through the byte-taking constructor; every method it offers is static, so the instance
     * carries no state.
     */
    public static final UserTypeMapper USER_TYPE_MAPPER = new UserTypeMapper((byte) 0);

    public final MiniProfileViewData toViewData(MiniProfileQuery.Data data) {
        // Fails fast on a null response before any field is read.
        Intrinsics.checkNotNull(data, "miniProfileGqlResponse");
        return new MiniProfileViewData(toMiniProfile(data));
    }

    public static MiniProfile toMiniProfile(MiniProfileQuery.Data data) {
        List<MiniProfileQuery.Edge> edges;
        List<ImageItem> list;
        Intrinsics.checkNotNull(data, "miniProfileGqlResponse");
        // getUser() is dereferenced without a check, so the response must carry a user.
        int id = data.getUser().getId();
        String name = data.getUser().getName();
        UserType map = UserTypeMapper.map(data.getUser().getUserType());
        String teamName = data.getUser().getTeamName();
        boolean isMobileVerified = data.getUser().isMobileVerified();
        String userGuid = data.getUser().getUserGuid();
        String officialTickSrc = getOfficialTickSrc(data.getUser().getOfficialTick());
        String profilePicSrc = getProfilePicSrc(data.getUser().getProfilePic());
        MyConnectionStatus relationStatus = data.getUser().getRelationStatus();
        ChannelCustomType customType = null;
        // A missing relation status gives a null connection status rather than a default value.
        SocialHelper.ConnectionStatus connectionStatus = relationStatus != null ? SocialHelper.valueOf(relationStatus) : null;
        MiniProfileQuery.ChannelInfo channelInfo2 = data.getUser().getChannelInfo();
        String channelUrl = channelInfo2 != null ? channelInfo2.getChannelUrl() : null;
        MiniProfileQuery.ChannelInfo channelInfo3 = data.getUser().getChannelInfo();
        if (channelInfo3 != null) {
            customType = channelInfo3.getCustomType();
        }
        String userLocation = data.getUser().getUserLocation();
        Integer winRate = getWinRate(data.getUser().getCareerStats());
        String contestsOpp = getContestsOpp(data.getUser().getCareerStats());
        Integer totalScore = null;
        MiniProfileQuery.Awards awards = data.getUser().getAwards();
        Integer totalAwards = awards != null ? Integer.valueOf(awards.getTotalAwards()) : null;
        MiniProfileQuery.Awards awards2 = data.getUser().getAwards();
        // With no awards, both the total and the image list are null. If awards exist but their
        // edges are null, the total is kept and the list is null.
        if (!(awards2 == null || (edges = awards2.getEdges()) == null)) {
            list = toImageItems(edges);
        } else {
            list = null;
        }
        MiniProfileQuery.SkillScoreTotal skillScoreTotal = data.getUser().getSkillScoreTotal();
        if (skillScoreTotal != null) {
            totalScore = skillScoreTotal.getTotalScore();
        }
        // Argument order must match the MiniProfile constructor: profilePicSrc comes before
        // officialTickSrc, the reverse of the order they are read above.
        return new MiniProfile(id, name, map, teamName, profilePicSrc, officialTickSrc, isMobileVerified, userGuid, connectionStatus, userLocation, channelUrl, customType, winRate, contestsOpp, totalAwards, list, totalScore);
    }

    public static final class UserTypeMapper {
        public static final UserType map(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            return mapType(userType);
        }

        private static UserType mapType(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            if (userType != null) {
                return toUiType(userType);
            }
            return null;
        }

        private UserTypeMapper() {
        }

        private static UserType toUiType(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            // Any constant not listed here maps to UNKNOWN rather than failing.
            switch (userType) {
                case NORMAL:
                    return UserType.NORMAL;
                case CELEBRITY:
                    return UserType.CELEBRITY;
                case PAGE:
                    return UserType.PAGE;
                case SPORTAN:
                    return UserType.SPORTAN;
                case DELETED:
                    return UserType.DELETED;
                default:
                    return UserType.UNKNOWN;
            }
        }

        /**
         * The byte argument only selects this overload; it is ignored, and the call delegates to
         * the private constructor.
         */
        public UserTypeMapper(byte b) {
            this();
        }
    }

    private static List<ImageItem> toImageItems(List<MiniProfileQuery.Edge> list) {
        List list2 = new ArrayList();
        // Only the first four edges are used, so six awards still give four images. Each edge
        // becomes one ImageItem taken from its first image's src.
        Iterator it = CollectionUtils.take((Iterable) list, 4).iterator();
        while (true) {
            // Reset on every pass so that an edge with no image or src gets an empty string
            // instead of the previous edge's src.
            String str = "";
            if (!it.hasNext()) {
                break;
            }
            MiniProfileQuery.Image image = CollectionUtils.firstOrNull(((MiniProfileQuery.Edge) it.next()).getImage());
            if (image != null) {
                String src = image.getSrc();
                if (src != null) {
                    str = src;
                }
            }
            list2.add(new ImageItem(str));
        }
        // Pad with empty images up to four entries
        if (list2.size() < 4) {
            // For example, two awards give a size of 2, so two empty images are added and the list
            // ends with four. Zero edges give four empty images.
            int size = 4 - list2.size();
            if (1 <= size) {
                int i2 = 1;
                while (true) {
                    list2.add(new ImageItem(""));
                    if (i2 == size) {
                        break;
                    }
                    i2++;
                }
            }
        }
        return list2;
    }

    private static String getContestsOpp(List<MiniProfileQuery.CareerStat> list) {
        if (list != null) {
            for (MiniProfileQuery.CareerStat careerStat : list) {
                // Matches the first stat named exactly "Contests". Null entries compare a null
                // name, which never equals the string, so they are skipped.
                if (Intrinsics.areEqual(careerStat != null ? careerStat.getStatName() : null, (Object) "Contests")) {
                    // The opp value of the matched stat goes through NumberFormatter for display.
                    return NumberFormatter.format(careerStat.getOpp());
                }
            }
        }
        return null;
    }

    private static Integer getWinRate(List<MiniProfileQuery.CareerStat> list) {
        if (list != null) {
            for (MiniProfileQuery.CareerStat careerStat : list) {
                if (Intrinsics.areEqual(careerStat != null ? careerStat.getStatName() : null, (Object) "Win Rate")) {
                    // The win rate is read from the same opp field as contests, boxed without
                    // formatting. A null list or no "Win Rate" entry gives null.
                    return Integer.valueOf(careerStat.getOpp());
                }
            }
        }
        return null;
    }

    private static String getOfficialTickSrc(List<MiniProfileQuery.OfficialTick> list) {
        String src;
        MiniProfileQuery.OfficialTick tick;
        // Returns an empty string, not null, when the list, its first entry or that entry's src is
        // missing; later entries are never checked.
        if (list == null || (tick = CollectionUtils.firstOrNull(list)) == null || (src = tick.getSrc()) == null) {
            return "";
        }
        return src;
    }

    private static String getProfilePicSrc(List<MiniProfileQuery.ProfilePic> list) {
        String src;
        MiniProfileQuery.ProfilePic pic;
        // Uses the same fallback chain as the official tick source: a missing list, first entry or
        // src gives an empty string.
        if (list == null || (pic = CollectionUtils.firstOrNull(list)) == null || (src = pic.getSrc()) == null) {
            return "";
        }
        return src;
    }
}
