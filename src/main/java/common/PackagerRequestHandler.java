package common;

/**
 * Supports notifications only. Every request gets an error reply and a log line, and subclasses
 * cannot override this.
 */
public abstract class PackagerRequestHandler implements PackagerMessageHandler {
    private static final String TAG = "JSPackagerClient";

    @Override
    public abstract void onNotification(Object params);

    @Override
    public final void onRequest(Object params, PackagerResponder responder) {
        responder.error("Request is not supported");
        Logs.error(TAG, "Request is not supported");
    }
}
