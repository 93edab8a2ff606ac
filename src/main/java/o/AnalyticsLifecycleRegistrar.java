/*
 * Hooks CleverTap's activity callbacks into the application lifecycle once per process. The first
 * initialize call with a non-null Application registers a lifecycle listener and sets the static
 * initialized flag; later calls only report to ActivityTracker. Both overloads hold the class
 * lock, so concurrent calls cannot register twice, and the one-argument form passes a null account
 * id, which leaves CleverTap on its no-account calls.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;

public final class AnalyticsLifecycleRegistrar {
    /**
     * Set only once a non-null Application is seen; after that, later initialize calls return
     * before registering, so the listener is added at most once.
     */
    public static boolean initialized;

    public static void initialize(Application application) {
        synchronized (AnalyticsLifecycleRegistrar.class) {
            initialize(application, null);
        }
    }

    public static void initialize(Application application, String accountId) {
        synchronized (AnalyticsLifecycleRegistrar.class) {
            // A null Application sends the same finish signal as a successful registration but
            // leaves the flag false, so a later call with a real Application can still register.
            if (application == null) {
                ActivityTracker.onRegisterFinished();
                return;
            }

            if (initialized) {
                ActivityTracker.onAlreadyRegistered();
                return;
            }
            initialized = true;

            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // The listener captures the account id, so every created and resumed activity
                    // goes to the account chosen at the first successful call.
                    if (accountId != null) {
                        CleverTapAPI.onActivityCreated(activity, accountId);
                    } else {
                        CleverTapAPI.onActivityCreated(activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (accountId != null) {
                        CleverTapAPI.onActivityResumed(activity, accountId);
                    } else {
                        CleverTapAPI.onActivityResumed(activity);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    CleverTapAPI.onActivityPaused();
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
            ActivityTracker.onRegisterFinished();
        }
    }
}
