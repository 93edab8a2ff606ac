/*
 * Extends the shared device contract with storage, context and config lookups. Only getUtmParams
 * has a body: on each call it builds a fresh BehaviorSubject, seeded with the stored campaign
 * parameters when there are any.
 */
package common;

import android.content.Context;

import com.app.dream11.dream11.UTMParams;

import io.reactivex.subjects.BehaviorSubject;

import o.AttributionManager;

/**
 * The device the app runs on, with its storage.
 */
public interface Device extends shared.Device {
    DeviceStorage getStorage();

    Context getContext();

    /** The config entry under the key; an entry that is not set reads as an empty string. */
    String getConfigProperty(String key);

    /** The device's id: its Settings.Secure android id, empty when it has none. */
    String getDeviceId();

    /** The campaign (UTM) parameters the app was opened with, as the attribution store keeps them; no value while none are kept. */
    default BehaviorSubject<UTMParams> getUtmParams() {
        BehaviorSubject<UTMParams> params = BehaviorSubject.create();
        UTMParams stored = new AttributionManager().getUtmStore().getUtmParams();
        // Each call makes a separate subject, so values pushed into one are not seen by another
        // caller.
        if (stored != null) {
            params.onNext(stored);
        }
        return params;
    }
}
