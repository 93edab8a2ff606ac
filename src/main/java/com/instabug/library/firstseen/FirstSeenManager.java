/*
 * Keeps one shared instance that fetches the first_seen value through RequestManager and stores
 * it, together with the current app version, in SettingsManager. fetchFirstSeen resolves the
 * application context and passes it to requestFirstSeen. Under the instance lock, requestFirstSeen
 * asks shouldFetch and sets the fetching flag before the request starts. A null response, a
 * response without the key, or a failure clears the flag so a later call can retry. A parsed value
 * is saved with the app version, which makes shouldFetch skip later calls until the version
 * changes.
 */
package com.instabug.library.firstseen;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONObject;

public class FirstSeenManager {

    /**
     * Created lazily by getInstance while holding the class lock, so concurrent first calls share
     * one object.
     */
    private static FirstSeenManager instance;

    /**
     * Set when a request starts and cleared by the callback on a null response, a missing
     * first_seen key or a failure; while it is set, shouldFetch refuses every call that is not
     * part of the init sequence.
     */
    private boolean fetching;

    public static FirstSeenManager getInstance() {
        synchronized (FirstSeenManager.class) {
            if (instance == null) {
                instance = new FirstSeenManager();
            }
            return instance;
        }
    }

    /**
     * A null context skips the request silently, and any exception from starting it is logged and
     * swallowed, so callers never see a failure.
     */
    public void fetchFirstSeen(boolean isInitSequence) {

        try {
            Context context = Instabug.getApplicationContext();
            if (context != null)
                requestFirstSeen(context, isInitSequence);
        } catch (Exception e) {
            InstabugSDKLogger.e("IBG-Core", "json exception while fetching first_seen request"
                    + e.getMessage());
        }
    }

    /**
     * Checks run in order: an init-sequence call fetches even while a request is in flight;
     * otherwise an in-flight request blocks, and so does a stored version equal to the current
     * one. Example: stored 2.1 and current 2.1 returns false; stored 2.1 and current 2.2 clears
     * the stored version and returns true.
     */
    public boolean shouldFetch(Context context, boolean isInitSequence) {
        if (isInitSequence)
            return true;
        if (fetching)
            return false;
        if (SettingsManager.getInstance().getLastAppVersion() != null &&
                DeviceStateProvider.getAppVersion(context).equals(SettingsManager
                        .getInstance().getLastAppVersion())) {
            return false;
        }
        // The app version changed (or was never stored), so clear it until a new first_seen is saved
        SettingsManager.getInstance().setLastAppVersion(null);
        return true;
    }

    /**
     * Holding the instance lock makes the check and the flag update one step, so two callers
     * cannot both pass shouldFetch before fetching is set.
     */
    public void requestFirstSeen(final Context context, boolean isInitSequence) {
        synchronized (this) {
            if (shouldFetch(context, isInitSequence)) {
                fetching = true;

                RequestManager.getInstance().getFirstSeen(context, new Request.Callbacks() {
                    @Override
                    public void onSucceeded(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    @Override
                    public void onFailed(Object o) {
                        handleError((Throwable) o);
                    }

                    // A first_seen of -1 stores nothing, and a parse error is only logged. Saving
                    // the current app version next to first_seen is what lets shouldFetch skip
                    // later calls for the same version.
                    public void handleResponse(JSONObject response) {
                        if (response != null) {
                            if (response.has("first_seen")) {
                                try {
                                    long firstSeen = response.getLong("first_seen");
                                    if (firstSeen != -1) {
                                        SettingsManager.getInstance().setFirstSeen(firstSeen);
                                        SettingsManager.getInstance().setLastAppVersion(DeviceStateProvider.getAppVersion(context));
                                    }
                                } catch (Exception e) {
                                    InstabugSDKLogger.e("IBG-Core", "Something went wrong while parsing first_seen response");
                                }
                            } else {
                                fetching = false;
                                InstabugSDKLogger.v("IBG-Core", "first_seen response doesn't has a key first_seen");
                            }

                        } else {
                            fetching = false;
                            InstabugSDKLogger.e("IBG-Core", "first_seen response is null");
                        }
                    }

                    public void handleError(Throwable throwable) {
                        fetching = false;
                        InstabugSDKLogger.e("IBG-Core", "Fetching first seen response ");
                    }
                });
            }
        }
    }
}
