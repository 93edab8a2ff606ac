/*
 * Joins DefaultLifecycleObserver's callbacks, for whatever lifecycle it is added to, with resume,
 * pause and stop callbacks naming the activity or fragment.
 */
package shared;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Told of the app's, the React screens' and the React fragments' lifecycle changes, so that
 * JavaScript can follow them.
 */
public interface ReactLifecycleDelegate extends DefaultLifecycleObserver {
    /**
     * No create or destroy callbacks are declared for activities or fragments.
     */
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onFragmentResumed(Fragment fragment);

    void onFragmentPaused(Fragment fragment);

    void onFragmentStopped(Fragment fragment);
}
