/*
 * Implementations are told of resume, pause and stop for each activity, but never of create or
 * destroy.
 */
package common;

import android.app.Activity;

/**
 * Follows the activities of a signup in progress.
 */
public interface SignupDataHolder {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);
}
