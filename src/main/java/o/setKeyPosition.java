/*
 * Lifecycle observer contract that, on top of the DefaultLifecycleObserver callbacks, is told when
 * an activity is attached, resumed or destroyed, and when a fragment is attached, detached or has
 * its view created.
 */
package o;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;

public interface setKeyPosition extends DefaultLifecycleObserver {
    void onActivityAttached(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityResumed(Activity activity);

    void onFragmentAttached(Fragment fragment);

    void onFragmentDetached(Fragment fragment);

    void onFragmentViewCreated(Fragment fragment);
}
