/*
 * Callback contract for connection status updates, errors, and success with a string.
 */
package app;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;

public interface ConnectionStatusListener {
    void onConnectionStatusUpdate(MyConnectionStatus myConnectionStatus);

    void onError(ConnectionError error);

    void onSuccess(String str);
}
