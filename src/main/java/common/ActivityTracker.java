package common;

import android.app.Activity;

import java.lang.ref.WeakReference;

import shared.ClientAdditionalInformation;

/**
 * Remembers the activity last created, started or resumed. Held weakly, so a finished activity
 * is not kept alive by the application.
 */
public class ActivityTracker implements ClientAdditionalInformation {
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }
}
