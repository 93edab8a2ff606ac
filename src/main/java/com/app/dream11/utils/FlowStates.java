/*
 * Each constant carries two class names as strings: the host activity, which is the React home
 * unless the constant names another, and an optional FlowState subclass. getParentActivity and
 * getFlowStateClazz resolve these by reflection when called; the first throws when the class is
 * absent and the second gives null. findFlowStateFromString maps a flow name received as text back
 * to its constant.
 */
package com.app.dream11.utils;

import com.app.dream11.model.FlowState;

/**
 * Every screen flow the app can be asked to open. Each value names the activity that hosts it
 * (started with the flow state under "Flow_State") and, where one exists, the FlowState subclass
 * that a bare value is turned into. Classes are named, not referenced, so a value whose screen is
 * not in the build still resolves to a name; flows with no native screen of their own open in the
 * React Native home.
 */
public enum FlowStates {
    ACTION_VERIFY_MOBILE_NUMBER,
    ADD_PARTICIPANTS,
    ADD_BACKUPS,
    APP_UPDATE,
    BLOCKED_USERS,
    BLOCK_USER_BOTTOM_SHEET,
    CENTRALISED_HELP,
    CHANGE_TEAM_NAME(Names.HOME, "com.app.dream11.myprofile.changeteamname.ChangeTeamNameFlowState"),
    CHAT_GROUP_LIST,
    CHAT_REACTION_USER_LISTING(Names.GROUP),
    /**
     * Passes null explicitly, which means the same as the one-argument form that WEBVIEW uses: its
     * own activity and no FlowState subclass.
     */
    CHAT_SHARE_CROP_IMAGE("com.app.dream11.chat.EditImageActivity", null),
    CHAT_WITH_US,
    CLAN_HOME,
    CLAN_LEADERBOARD,
    CONTACT_SYNC,
    CREATE_AUTOMATIC_CONTEST(Names.HOME, "com.app.dream11.chat.chatflowstates.CreateAutomaticContest"),
    CREATE_GROUP_RN,
    CREATE_TEAM(Names.HOME, "com.app.dream11.teamselection.CreateTeamFlowState"),
    CREATE_PRIVATE_CONTEST(Names.HOME, "com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState"),
    /**
     * The only value that names both its own activity and its own FlowState subclass.
     */
    CROP_IMAGE("com.app.dream11.crop.CropImageActivity", "com.app.dream11.crop.CropFlowState"),
    DEEPLINK_OUTSIDE_APP,
    DISCOUNT_BOTTOMSHEET,
    DISCOUNT_BOTTOMSHEET_ONBOARDING,
    FAIR_PLAY_VIOLATION,
    FC_LOGIN_LOADER,
    FIND_PEOPLE,
    FOLLOW_FOLLOWING(Names.HOME, "com.app.dream11.myprofile.FollowFollowersListFlowState"),
    FULL_SCREEN_IMAGE("com.app.dream11.social.ui.FullScreenImageActivity", null),
    FULL_SCREEN_IMAGE_WITH_BLOCK_SS("com.app.dream11.social.ui.FullScreenImageWithBlockSSActivity", null),
    GROUP_CHAT,
    GROUP_CHAT_BOTTOMSHEET,
    GROUP_DETAIL(Names.GROUP),
    GROUP_INVITE(Names.GROUP),
    GROUP_INVITE_POPUP,
    GROUP_LEADERBOARD_HOME(Names.GROUP, "com.app.dream11.chat.chatflowstates.GroupLeaderboardHomeFlowState"),
    GROUP_SHARE(Names.GROUP),
    GROUP_SHARE_RN,
    HALL_OF_FAME_MATCHES,
    HALL_OF_FAME_WINNER_LIST,
    HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE(Names.HOME, "com.app.dream11.chat.matchpicker.flowstate.HeadToHeadMatchPickerFlowState"),
    HELPDESK,
    HOME,
    JIT_WINNINGS,
    LEAGUE_LIST,
    LOGIN,
    LOGIN_SELECTION,
    MINI_PROFILE,
    MISSION_LANDING,
    MY_BALANCE,
    MY_CONTESTS,
    MY_REWARDS_RN,
    MY_TRANSACTION_DETAIL,
    ON_BOARDING_ADD_NAME,
    ON_BOARDING_MATCH_CENTER,
    ONE_TO_ONE_CHAT,
    PDF_VIEWER("com.app.dream11.pdfviewer.PDFViewerActivity", null),
    PROFILE_HOLDER,
    REFERRAL_REGISTRATION,
    REGISTRATION,
    REQUEST_CENTER_RN,
    RESPONSIBLE_PLAY,
    REWARDS,
    RN_CONTEST_JOIN_HELPER,
    RN_HOME,
    RULES,
    SEASON_LONG_HOME,
    SEASON_LONG_LEAGUE_DETAIL,
    SEASON_LONG_ROUND_DETAIL,
    SKILL_SCORE(Names.HOME, "com.app.dream11.myprofile.profilerevamp.careerstatsdrilldownview.SkillScoreFlowState"),
    START_DM_RN,
    STRATEGIC_TIMEOUT_INFO,
    STREAKS,
    TEAM_PREVIEW_SHARED_TEAM,
    TEAM_SHARE_BOTTOM_SHEET,
    TICKET_DETAILS,
    TIER_HOME,
    TOUR_PICKER(Names.HOME, "com.app.dream11.chat.chatflowstates.TourPickerFlowState"),
    UNBLOCK_USER_BOTTOM_SHEET,
    USER_SEARCH_HOME,
    VERIFICATION_RN,
    WEBVIEW("com.app.dream11.dream11.WebViewerActivity");

    /**
     * Gives the two shared host activities one spelling each; the constant arguments above read
     * them from this nested class.
     */
    private static final class Names {
        static final String HOME = "com.app.dream11.dream11.ReactHomeActivity";
        static final String GROUP = "com.app.dream11.chat.groups.GroupActivity";
    }

    private final String parentActivityName;
    private final String flowStateClassName;

    /**
     * Used by every bare constant, such as HOME or LOGIN: hosted by the React home, with no
     * FlowState subclass.
     */
    FlowStates() {
        this(Names.HOME, null);
    }

    FlowStates(String parentActivityName) {
        this(parentActivityName, null);
    }

    /**
     * Neither name is checked here; a misspelt one shows up only when its getter is called.
     */
    FlowStates(String parentActivityName, String flowStateClassName) {
        this.parentActivityName = parentActivityName;
        this.flowStateClassName = flowStateClassName;
    }

    /**
     * The value's name; it is also the tag of the fragment that shows it and the name the
     * JavaScript side opens it by.
     */
    public String getString() {
        return name();
    }

    /**
     * The activity that hosts this flow. Throws IllegalStateException when that activity is not in
     * the program.
     */
    public Class<?> getParentActivity() {
        try {
            // For example, CREATE_TEAM resolves com.app.dream11.dream11.ReactHomeActivity; on
            // failure the message names both the flow and the class it looked for.
            return Class.forName(parentActivityName);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No activity for flow " + name() + ": " + parentActivityName, e);
        }
    }

    /**
     * The FlowState subclass built for this value through its no-argument constructor, or null
     * when a plain FlowState is used.
     */
    @SuppressWarnings("unchecked")
    public Class<? extends FlowState> getFlowStateClazz() {
        // A value with no subclass and a subclass that is not in the program both give null, so
        // callers cannot tell the two apart.
        if (flowStateClassName == null) {
            return null;
        }
        try {
            // The cast is not checked at run time, so the named class must itself extend
            // FlowState.
            return (Class<? extends FlowState>) Class.forName(flowStateClassName);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * The value whose string is name, or null when there is none.
     */
    public static FlowStates findFlowStateFromString(String name) {
        // Matches name() exactly and case-sensitively by scanning all values: "CREATE_TEAM" gives
        // CREATE_TEAM, while "create_team" or null gives null.
        if (name == null) {
            return null;
        }
        for (FlowStates value : values()) {
            if (value.getString().equals(name)) {
                return value;
            }
        }
        return null;
    }
}
