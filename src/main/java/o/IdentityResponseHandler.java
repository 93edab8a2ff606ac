/*
 * Reads identity fields from a server JSON response as one step of a handler chain. Key g updates
 * the stored device ID, and keys _i and _j are saved as longs in the session store. Each field is
 * handled in its own try block, so a bad value in one does not stop the others, and the response
 * is always passed on to the next handler afterwards.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import org.json.JSONObject;

public class IdentityResponseHandler extends ResponseHandler {
    private final DeviceIdStore deviceIdStore;
    private final WrappedResponseHandler next;
    private final SdkLogger logger;
    private final CleverTapInstanceConfig config;
    private final SessionStore sessionStore;

    public IdentityResponseHandler(WrappedResponseHandler next, CleverTapInstanceConfig config, DeviceIdStore deviceIdStore, SessionStore sessionStore) {
        this.next = next;
        this.config = config;
        this.logger = config.getLogger();
        this.deviceIdStore = deviceIdStore;
        this.sessionStore = sessionStore;
    }

    @Override
    public void processResponse(JSONObject response, String responseText, Context context) {
        try {
            if (response.has("g")) {
                String string = response.getString("g");
                this.deviceIdStore.updateDeviceId(string);
                this.logger.log(this.config.valueOf(), "Got a new device ID: " + string);
            }
        } catch (Throwable ignored) {
            this.config.valueOf();
            SdkLogger.getLogLevel();
        }
        try {
            if (response.has("_i")) {
                this.sessionStore.storeIValue(context, response.getLong("_i"));
            }
        } catch (Throwable ignored) {
        }
        try {
            if (response.has("_j")) {
                this.sessionStore.storeJValue(context, response.getLong("_j"));
            }
        } catch (Throwable ignored) {
        }
        // This line is reached even when every extraction above failed, because all Throwables are
        // caught.
        this.next.processResponse(response, responseText, context);
    }
}
