/*
 * fetchFlags stores a boolean switch for the latest flag values as true and then asks the app
 * service to refresh. clearFlags sets the same key to false through the shared preference store.
 * The switch is written before refresh is called, and neither method reads it back.
 */
package common

import android.content.Context
import com.app.dream11.core.factory.ServiceFactory
import o.SharedPrefsStore

/**
 * The latest feature-flag values that a test run's link asks for: the setting is kept under the key
 * that DeepLinkingFeature keeps it, and the app's kept flags are dropped so the next reads see the
 * latest values.
 */
object FlagFetcher {
    private const val LATEST_FLAG_VALUES = "automation_latest_flag_values"

    @JvmStatic
    fun fetchFlags(context: Context) {
        SharedPrefsStore(context).putBoolean(LATEST_FLAG_VALUES, true)
        ServiceFactory.getInstance().serviceProvider.appService.refresh()
    }

    @JvmStatic
    fun clearFlags() {
        o.PreferenceStore.getInstance().putBoolean(LATEST_FLAG_VALUES, false)
    }
}
