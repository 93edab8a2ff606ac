/*
 * Asks the app service on every call rather than keeping the answer, so a changed flag shows at
 * the next call.
 */
package common

import com.app.dream11.core.factory.ServiceFactory

/** Whether feature flags come from the Plugger platform (feature flag "is_plugger_feature_flag_enabled"). */
object PluggerFeatureFlags {
    @JvmStatic
    fun isEnabled(): Boolean =
        ServiceFactory.getInstance().appService.get().isFeatureEnabled("is_plugger_feature_flag_enabled")
}
