/*
 * Pairs a fixed user identifier with a connection status that can be replaced later. Kotlin's
 * Intrinsics checks require both to be non-null, in the constructor and in the setter.
 */
package common;

import com.app.dream11.social.SocialHelper;
import kotlin.jvm.internal.Intrinsics;

public final class UserConnection {
    private SocialHelper.ConnectionStatus connectionStatus;
    private final String userGuid;

    public UserConnection(String userGuid, SocialHelper.ConnectionStatus connectionStatus) {
        // A null argument throws NullPointerException naming the parameter, before any field is
        // assigned.
        Intrinsics.checkNotNull(userGuid, "userGuid");
        Intrinsics.checkNotNull(connectionStatus, "connectionStatus");
        this.userGuid = userGuid;
        this.connectionStatus = connectionStatus;
    }

    public final void setConnectionStatus(SocialHelper.ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNull(connectionStatus, "<set-?>");
        this.connectionStatus = connectionStatus;
    }

    public final SocialHelper.ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }

    public final String getUserGuid() {
        return this.userGuid;
    }
}
