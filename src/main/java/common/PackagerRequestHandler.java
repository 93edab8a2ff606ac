/*
 * Packager connection handler that accepts only notifications: subclasses implement
 * onNotification, while every request gets an error reply and an error log entry.
 */
package common;

import com.facebook.common.logging.FLog;
import com.facebook.react.packagerconnection.RequestHandler;
import com.facebook.react.packagerconnection.Responder;

public abstract class PackagerRequestHandler implements RequestHandler {
    private static final String TAG = "JSPackagerClient";

    @Override
    public abstract void onNotification(Object params);

    @Override
    public final void onRequest(Object params, Responder responder) {
        responder.error("Request is not supported");
        FLog.e(TAG, "Request is not supported");
    }
}
