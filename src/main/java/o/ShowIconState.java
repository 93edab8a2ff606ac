/*
 * Immutable display state for one user or team entry: profile picture, team data, titles, menu
 * handler, follow input and analytics identifiers. The picture is also exposed as an
 * ObservableField for data binding. The only mutable part is a consumed flag, which tryConsume
 * sets once. The label methods derive text from the entry's position unless the entry is hidden.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.UserType;
import kotlin.jvm.internal.Intrinsics;

public final class ShowIconState {

    private final String profilePic;
    private final int teamCount;
    private final UserType userType;
    private final String title;
    private final String subtitle;
    private final String teamName;
    private final MenuHandler menuHandler;
    private final String caption;
    private final FollowUnfollowInput followUnFollowInputData;
    /**
     * Created once from profilePic in the constructor; the plain getter keeps returning the
     * constructor value even if this field is later changed.
     */
    private final androidx.databinding.ObservableField<String> profilePicField;
    private final String extraValues;
    private final String loadInstanceId;
    private final String source;
    private final String eventName;
    private final boolean hidden;
    /**
     * Starts false; tryConsume sets it on the first call that passes the hidden check.
     */
    private boolean consumed;
    private final int index;

    public ShowIconState(
            int teamCount,
            String profilePic,
            UserType userType,
            String caption,
            String teamName, String title,
            String subtitle,
            MenuHandler menuHandler,
            FollowUnfollowInput followUnFollowInputData,
            String extraValues,
            String loadInstanceId,
            String source,
            String eventName,
            boolean hidden,
            int index
    ) {
        // Seven arguments are required non-null; userType, caption, title, subtitle and
        // extraValues may be null.
        Intrinsics.checkNotNull(profilePic, "profilePic");
        Intrinsics.checkNotNull(teamName, "teamName");
        Intrinsics.checkNotNull(menuHandler, "mHandler");
        Intrinsics.checkNotNull(followUnFollowInputData, "followUnFollowInputData");
        Intrinsics.checkNotNull(loadInstanceId, "loadInstanceId");
        Intrinsics.checkNotNull(source, "source");
        Intrinsics.checkNotNull(eventName, "eventName");
        this.profilePic = profilePic;
        this.teamCount = teamCount;
        this.userType = userType;
        this.title = title;
        this.subtitle = subtitle;
        this.teamName = teamName;
        this.caption = caption;
        this.menuHandler = menuHandler;
        this.followUnFollowInputData = followUnFollowInputData;
        this.extraValues = extraValues;
        this.loadInstanceId = loadInstanceId;
        this.source = source;
        this.eventName = eventName;
        this.hidden = hidden;
        this.index = index;
        profilePicField = new androidx.databinding.ObservableField<>(profilePic);
    }

    // Bits 0x800 to 0x4000 of defaultsMask replace the trailing arguments with their defaults.
    public ShowIconState(
            int teamCount,
            String profilePic,
            UserType userType,
            String caption,
            String teamName, String title,
            String subtitle,
            MenuHandler menuHandler,
            FollowUnfollowInput followUnFollowInputData,
            String extraValues,
            boolean unusedFlag,
            String loadInstanceId,
            String source,
            String eventName,
            boolean hidden,
            int index,
            int defaultsMask
    ) {
        // Each set bit swaps in a default: the three strings become empty and hidden becomes
        // false. With mask 0x1800, loadInstanceId and source are replaced while eventName and
        // hidden are kept. The unusedFlag argument is not passed on.
        this(teamCount, profilePic, userType, caption, teamName, title, subtitle, menuHandler,
                followUnFollowInputData, extraValues,
                (defaultsMask & 0x800) != 0 ? "" : loadInstanceId,
                (defaultsMask & 0x1000) != 0 ? "" : source,
                (defaultsMask & 0x2000) != 0 ? "" : eventName,
                (defaultsMask & 0x4000) != 0 ? false : hidden,
                index);
    }

    public String getProfilePic() {
        return profilePic;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public UserType getUserType() {
        return userType;
    }

    public String getCaption() {
        return caption;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public MenuHandler getMenuHandler() {
        return menuHandler;
    }

    public String getTitle() {
        return title;
    }

    public String getExtraValues() {
        return extraValues;
    }

    public FollowUnfollowInput getFollowUnFollowInputData() {
        return followUnFollowInputData;
    }

    public String getLoadInstanceId() {
        return loadInstanceId;
    }

    public String getSource() {
        return source;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Returns true at most once per instance, and only for a visible entry at index 0 or 1. A
     * visible entry at index 2 is still marked consumed and returns false, so later calls return
     * false too.
     */
    public boolean tryConsume() {
        if (hidden || consumed) {
            return false;
        }
        consumed = true;
        return index < 2;
    }

    public String resolvePrimaryLabel() {
        if (!hidden) {
            // Passes a one-based position, so index 0 asks for label 1.
            return IndexLabels.primaryLabel(index + 1);
        }
        // A hidden entry always gets an empty label.
        return "";
    }

    public String resolveSecondaryLabel() {
        if (!hidden) {
            // Uses the same one-based position as the primary label.
            return IndexLabels.secondaryLabel(index + 1);
        }
        return "";
    }

    public androidx.databinding.ObservableField<String> getProfilePicObservable() {
        return profilePicField;
    }
}
