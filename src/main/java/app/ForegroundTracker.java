/*
 * Subclasses own the started-activity counter through the abstract getter and setter. This class
 * raises the counter on each start and lowers it on each stop. It calls onFirstStarted when the
 * count reaches 1 and onLastStopped when it reaches 0.
 */
package app;

import android.app.Activity;
import android.os.Bundle;

// Counts started activities to detect when the app enters or leaves the foreground,
// ignoring stops caused by configuration changes.
public abstract class ForegroundTracker implements android.app.Application.ActivityLifecycleCallbacks {
    /**
     * Set on each stop. During a rotation the stop drops the count from 1 to 0 with the flag true,
     * so onLastStopped is skipped. The recreated activity's start then brings the count back to 1
     * while the flag is still true, so onFirstStarted is skipped too.
     */
    private boolean changingConfigurations;

    public abstract void onFirstStarted();

    public abstract int getStartedCount();

    public abstract void setStartedCount(int i);

    public abstract void onLastStopped();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        getStartedCount();
        setStartedCount(getStartedCount() + 1);
        if (getStartedCount() == 1 && !changingConfigurations) {
            onFirstStarted();
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        getStartedCount();
        // A null activity counts as not changing configuration.
        changingConfigurations = activity != null && activity.isChangingConfigurations();
        setStartedCount(getStartedCount() - 1);
        if (getStartedCount() == 0 && !changingConfigurations) {
            onLastStopped();
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
