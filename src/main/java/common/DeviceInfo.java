/*
 * Declares the device facts that deep links and contest screens read: context, id, app version,
 * encrypted values, the session store and the campaign tracker. Implementers supply the abstract
 * members. The IMEI and serial number defaults always return null. The Android id default reads
 * the id through getContext, so getContext must return a live context before it is called.
 */
package common;

import android.content.Context;

import o.LocalDatabase;

/**
 * The device as the deep links use it: its context, its id (which a test run may replace), the
 * store of the user's session and where the campaign parameters of a link are kept; and its identity
 * as the contest screens receive it (ContestNavUtils).
 */
public interface DeviceInfo {
    Context getContext();

    String getDeviceId();

    /** Apps cannot read the IMEI: null. */
    default String getImei() {
        return null;
    }

    @android.annotation.SuppressLint("HardwareIds")
    default String getAndroidId() {
        // Settings.Secure.getString resolves the id through the context's content resolver on
        // every call; nothing here caches it.
        return android.provider.Settings.Secure.getString(getContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /** Apps cannot read the serial number: null. */
    default String getSerialNumber() {
        return null;
    }

    String getAppVersion();

    /** The value encoded with the device's encryption, empty while the device cannot encrypt (DeviceHelper.encrypt). */
    String getEncValue(String value);

    void setDeviceId(String deviceId);

    LocalDatabase getSessionManager();

    UtmTracker getUtmTracker();

    /** Keeps the campaign parameters that the app was opened with. */
    interface UtmTracker {
        void track(com.app.dream11.dream11.UTMParams params);
    }
}
