/*
 * Builds the flow state for the FOLLOW_FOLLOWING screen. It stores the user id, guid, source, list
 * position and friends-tab flag as Serializable extras under the key constants. Values come either
 * from the typed constructors or from a raw map through putAllExtras, which converts the id and
 * position. The getters read values back with defaults.
 */
package com.app.dream11.myprofile;

import com.app.dream11.model.FlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import o.ValueHelper;

public final class FollowFollowersListFlowState extends FlowState {

    public static final String GUID = "guuid";

    public static final String POSITION = "position";

    public static final String SOURCE = "source";

    public static final String USER_ID = "userId";

    public static final String SHOW_FRIENDS_TAB = "show_friends_tab";

    public FollowFollowersListFlowState(int userId, String guuid, String source, SocialHelper.FOLLOW_FOLLOWER follower,
            boolean showFriendsTab) {
        super(FlowStates.FOLLOW_FOLLOWING, null, 2, null);
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(follower, "position");
        putExtra(USER_ID, (Serializable) Integer.valueOf(userId));
        // A null guuid is stored as an empty string, so readers of the GUID extra get "" rather
        // than null.
        putExtra(GUID, (Serializable) (guuid == null ? "" : guuid));
        putExtra(SOURCE, (Serializable) source);
        putExtra(POSITION, (Serializable) follower);
        putExtra(SHOW_FRIENDS_TAB, (Serializable) Boolean.valueOf(showFriendsTab));
    }

    // Defaults: bit 4 -> empty source, bit 16 -> showFriendsTab false
    public FollowFollowersListFlowState(int userId, String guuid, String source, SocialHelper.FOLLOW_FOLLOWER follower,
            boolean showFriendsTab, int mask, DefaultConstructorMarker defaultMarker) {
        // Example: mask 20 (4 | 16) clears both source and showFriendsTab. The guuid and follower
        // arguments pass through whatever the mask holds.
        this(userId, guuid, (mask & 4) != 0 ? "" : source, follower, (mask & 16) != 0 ? false : showFriendsTab);
    }

    /**
     * Creates the state with no extras, so getUserId returns 0 and getSource returns "" until
     * extras are put.
     */
    public FollowFollowersListFlowState() {
        super(FlowStates.FOLLOW_FOLLOWING, null, 2, null);
    }

    public final int getUserId() {
        // The default here is 0, while putAllExtras passes -1 as its conversion default for the
        // same key.
        return getInt(USER_ID, 0);
    }

    public final String getSource() {
        String source = getString(SOURCE, "");
        return source;
    }

    @Override
    public void putAllExtras(Map<String, Serializable> map) {
        Intrinsics.checkNotNullParameter(map, "args");
        // The map value is converted to an int with -1 as the default, so a string or number form
        // of the id is accepted.
        putExtra(USER_ID, (Serializable) Integer.valueOf(ValueHelper.toInt(map.get(USER_ID), -1)));
        putExtra(GUID, map.get(GUID));
        putExtra("source", map.get("source"));
        // The converted position, defaulting to 0, is used as an ordinal into
        // FOLLOW_FOLLOWER.values(). An index outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        putExtra(POSITION, (Serializable) SocialHelper.FOLLOW_FOLLOWER.values()[ValueHelper.toInt(map.get(POSITION), 0)]);
        putExtra(SHOW_FRIENDS_TAB, map.get(SHOW_FRIENDS_TAB));
    }

    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
