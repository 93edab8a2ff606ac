/*
 * Asks the app service for the flag on every call. Nothing is cached here, so a refreshed config
 * applies at the next check.
 */
package common

import com.app.dream11.core.factory.ServiceFactory

/** Whether React Native fetches its screens' data itself (feature flag "should_fetch_data_on_react"). */
object ReactFetchConfig {
    @JvmStatic
    fun isFetchEnabled(): Boolean =
        ServiceFactory.getInstance().appService.get().isFeatureEnabled("should_fetch_data_on_react")
}
