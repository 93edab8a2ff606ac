/*
 * Only start and stop events change the count, and the other callbacks do nothing. After each
 * update the count is read back through currentCount, so the subclass's storage decides what is
 * compared.
 */
package o

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities: the app comes to the foreground when the count rises to one and
 * goes to the background when it falls to zero. The count is kept by the subclass.
 */
abstract class ActivityCountCallbacks : Application.ActivityLifecycleCallbacks {
    abstract fun currentCount(): Int

    abstract fun updateCount(saveNumber: Int)

    abstract fun onForeground()

    abstract fun onBackground()

    override fun onActivityStarted(activity: Activity) {
        updateCount(currentCount() + 1)
        // Compared after the update: a first start takes the count from 0 to 1 and fires
        // onForeground, while a second start takes it from 1 to 2 and fires nothing.
        if (currentCount() == 1) onForeground()
    }

    override fun onActivityStopped(activity: Activity) {
        updateCount(currentCount() - 1)
        // Stopping the last started activity takes the count from 1 to 0 and fires onBackground.
        if (currentCount() == 0) onBackground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
