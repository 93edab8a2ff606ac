/*
 * Stores a chat channel URL, the screen the chat was opened from and an optional route name as
 * extras of a flow state, and reads them back through getters. The constructor writes the URL
 * under the key argGroupId, and getChatUrl and reset both act on that extra. getRouteName instead
 * returns the value captured in a field at construction, so it does not follow later changes to
 * the extras. The public key constants let other code put or read the same extras by name.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseChatFlowState extends FlowState {

    public static final Companion Companion = new Companion(null);

    /**
     * Extra keys shared with callers; note that argGroupId holds the channel URL passed to the
     * constructor, not a separate group id.
     */
    public static final String argGroupId = "groupId";
    public static final String argEntryPointKey = "entryPoint";
    public static final String argScreenOpenedFromKey = "screen";
    public static final String argShowGroupLeaderboardEntry = "showGroupLeaderboard";
    public static final String argShouldShowMenuBar = "showMenuBar";
    public static final String argIsMinimizeButton = "isMinimizeButtonVisible";
    public static final String argRouteName = "routeName";
    public static final String argIsOpenGroupLeaderBoard = "isGroupLeaderboard";
    public static final String argContestId = "contestId";
    public static final String argContestChatType = "contestChatType";
    public static final String argIsFromProfile="isFromProfile";
    /**
     * Kept only as a field; getChatUrl reads the extra instead, so after reset() the two no longer
     * match.
     */
    private final String channelUrl;
    private final String routeName;
    public BaseChatFlowState(String channelUrl, FlowStates flowState, String screenOpenedFrom, String routeName) {
        super(flowState, null, 2, null);
        // channelUrl, flowState and screenOpenedFrom must be non-null or these checks throw;
        // routeName is allowed to be null.
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        Intrinsics.checkNotNullParameter(screenOpenedFrom, "screenOpenedFrom");
        this.channelUrl = channelUrl;
        this.routeName = routeName;

        putExtra(argGroupId, channelUrl);
        putExtra(argScreenOpenedFromKey, screenOpenedFrom);
        // A null route name is left out of the extras entirely rather than stored.
        if(routeName != null){
            putExtra(argRouteName, routeName);
        }
    }

    /** Opened with no source screen and no route name, as the defaults of the constructor above. */
    public BaseChatFlowState(String channelUrl, FlowStates flowState) {
        this(channelUrl, flowState, "", null);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public /* synthetic */ BaseChatFlowState(String channelUrl, FlowStates flowState, String screenOpenedFrom, String routeName, int mask, DefaultConstructorMarker marker) {
        // Bit 4 defaults screenOpenedFrom to "" and bit 8 defaults routeName to null; mask 12
        // gives the same result as the two-argument constructor, and channelUrl and flowState are
        // always passed through.
        this(channelUrl, flowState, (mask & 4) != 0 ? "" : screenOpenedFrom, (mask & 8) != 0 ? null : routeName);
    }

    public final String getRouteName() {
        return routeName;
    }
    public final String getChatUrl(){
        // Falls back to "" when no URL extra is present, so callers never get null.
        String  value= (String)getString(argGroupId);
        if(value==null) return "";
        return value;
    }

    public final String getScreenOpenedFrom(){
        Serializable str=getExtra(argScreenOpenedFromKey);
        return (String) (str == null ? "" : str);
    }

    /**
     * Clears only the URL extra; the channelUrl and routeName fields and the other extras are
     * untouched.
     */
    public final void reset() {
        putExtra(argGroupId, "");
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
