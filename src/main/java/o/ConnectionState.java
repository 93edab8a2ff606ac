/*
 * Mutable holder pairing a connection status with a token string; both start null and the setters
 * do no checks, so readers must handle either being unset.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;

public final class ConnectionState
{
    private MyConnectionStatus connectionStatus;
    private String token;
    
    public final MyConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }
    
    public final String getToken() {
        return this.token;
    }
    
    public final void setConnectionStatus(final MyConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
    }
    
    public final void setToken(final String token) {
        this.token = token;
    }
}
