/*
 * Carries the arguments for the unblock-user bottom sheet as extras on a FlowState tagged
 * UNBLOCK_USER_BOTTOM_SHEET. The constructor stores the user id, guid, team name and source under
 * fixed private keys. The getters read them back, falling back to -1 for the id and to the empty
 * string for the text values.
 */
package com.app.dream11.social.unblockuser.ui;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UnBlockUserBottomSheetFlowState extends FlowState {

    private static final String USER_ID = "userId";
    private static final String GUID = "guUId";
    private static final String SOURCE = "source";
    private static final String TEAM_NAME = "teamName";
    /**
     * Holds no members; the byte argument only gives outside code a way to reach the private
     * constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);

    public UnBlockUserBottomSheetFlowState(
            int userId, String userGuid, String teamName, String source
    ) {
        super(FlowStates.UNBLOCK_USER_BOTTOM_SHEET, null, 2, null);
        Intrinsics.checkNotNullParameter(userGuid, "userGuid");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(source, "source");
        // userId is boxed to an Integer so it fits the Serializable extras; getUserId reads it
        // back with getInt.
        this.putExtra(USER_ID, (Serializable)userId);
        this.putExtra(GUID, (Serializable)userGuid);
        this.putExtra(TEAM_NAME, (Serializable)teamName);
        this.putExtra(SOURCE, (Serializable)source);
    }

    public UnBlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source, int defaultsMask, DefaultConstructorMarker marker) {
        // Kotlin default-argument form: bit 4 of the mask marks teamName as omitted and replaces
        // it with the empty string. For example, mask 4 with a null teamName stores "", so the
        // non-null check in the main constructor passes.
        this(userId, userGuid, (defaultsMask & 4) != 0 ? "" : teamName, source);
    }

    public final int getUserId() {
        // -1 signals that no id was stored.
        return this.getInt(USER_ID, -1);
    }

    public final String getGUid() {
        return this.getString(GUID, "");
    }

    public final String getTeamName() {
        return this.getString(TEAM_NAME, "");
    }

    public final String getSource() {
        return this.getString(SOURCE, "");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
