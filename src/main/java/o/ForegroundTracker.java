package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Global listener which tracks how many Activities are started and fires
 * respective callbacks when app transitions between background/foreground.
 */
public abstract class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Cleared by the first onActivityStarted call, so only the launch start skips the foreground
     * check.
     */
    private boolean firstStart = true;

    /**
     * Written by each stop and read by the next start, so a stop/start pair caused by a
     * configuration change fires neither callback.
     */
    private boolean changingConfigurations;

    public abstract void onBecameForeground();

    public abstract void onBecameBackground();

    public abstract int getActivityCount();

    public abstract void setActivityCount(int i);

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The first start only raises the count; no foreground event fires for it.
        if (firstStart) {
            setActivityCount(getActivityCount() + 1);
            getActivityCount();
            firstStart = false;
        } else {
            setActivityCount(getActivityCount() + 1);
            // E.g. after the last stop leaves the count at 0, the next start makes it 1 and fires
            // onBecameForeground, unless that stop was a configuration change.
            if (getActivityCount() == 1 && !changingConfigurations) {
                onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Recorded before the decrement check, so a stop during a configuration change never
        // reports background.
        changingConfigurations = activity.isChangingConfigurations();
        setActivityCount(getActivityCount() - 1);
        if (getActivityCount() == 0 && !changingConfigurations) {
            onBecameBackground();
        }
    }
}
