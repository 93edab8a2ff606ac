package common;

import android.content.Context;

import o.LocalDatabase;

/**
 * The device as the deep links use it: its context, its id (which a test run may replace), the
 * store of the user's session and where the campaign parameters of a link are kept.
 */
public interface DeviceInfo {
    Context getContext();

    void setDeviceId(String deviceId);

    LocalDatabase getSessionManager();

    UtmTracker getUtmTracker();

    /** Keeps the campaign parameters that the app was opened with. */
    interface UtmTracker {
        void track(com.app.dream11.dream11.UTMParams params);
    }
}
