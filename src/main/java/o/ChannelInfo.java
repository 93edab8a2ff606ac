/*
 * Immutable holder that pairs a numeric id, a user GUID and a team name with a Handler for
 * callbacks. The constructor rejects a null GUID, team name or handler through Intrinsics.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelInfo {
    
    private final int id;
    
    private final String userGuid;
    
    private final String teamName;
    
    private final Handler handler;


    public ChannelInfo(int id, String userGuid, String teamName, Handler handler) {
        super();
        Intrinsics.checkNotNull(userGuid, "userGuid");
        Intrinsics.checkNotNull(teamName, "teamName");
        Intrinsics.checkNotNull(handler, "handler");
        this.id = id;
        this.userGuid = userGuid;
        this.teamName = teamName;
        this.handler = handler;
    }

    
    public final int getId() {
        return id;
    }

    
    public final String getTeamName() {
        return teamName;
    }

    
    public final Handler getHandler() {
        return handler;
    }

    
    public final String getUserGuid() {
        return userGuid;
    }
    
    /**
     * Listener carried with the channel info. This class only stores it, and each implementer
     * decides what onId, onName and onDone do.
     */
    public interface Handler {
        
        void onId(int id);
        
        void onName(String name);
        
        void onDone();
    }
}
