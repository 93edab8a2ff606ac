/*
 * Lazily created singleton that registers for Application activity lifecycle callbacks and for
 * connectivity changes, and calls SyncManager.sync when activity returns after a stop. A resume
 * syncs when any connection is up, while a Connected change syncs only when Wi-Fi is connected.
 * release undoes both registrations and clears the singleton, so the next getInstance builds a
 * fresh instance.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

// Triggers a sync when the app comes back after having been stopped, or when connectivity returns.
public class ForegroundSyncMonitor implements Application.ActivityLifecycleCallbacks, ConnectivityState.Listener {
    private static ForegroundSyncMonitor instance;
    private Application application = null;
    /**
     * Set by any activity stop and not cleared in this class, so after the first stop every
     * qualifying resume or reconnect syncs.
     */
    private boolean stopped = false;

    private ForegroundSyncMonitor(Context context) {
        // The application context is cast to Application so that lifecycle callbacks can be
        // registered on it.
        this.application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(this);
        ConnectivityMonitor.addListener(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Exceptions from the connectivity check or from sync are printed and swallowed, so they
        // do not propagate into lifecycle dispatch.
        try {
            if ((ConnectivityMonitor.isConnected())) {
                if (stopped) {
                    SyncManager.sync();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChange(ConnectivityState.Change change) {
        if (change instanceof ConnectivityState.Change.Connected) {
            try {
                if ((ConnectivityMonitor.isWifiConnected())) {
                    if (stopped) {
                        SyncManager.sync();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        stopped = true;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public static ForegroundSyncMonitor getInstance() {
        if (instance == null) {
            instance = new ForegroundSyncMonitor(AppContextProvider.getContext());
        }
        return instance;
    }

    public void release() {
        ConnectivityMonitor.removeListener(this);
        application.unregisterActivityLifecycleCallbacks(this);
        application = null;
        instance = null;
    }
}
