/*
 * Looks the flag up through the service factory's app service on every call; nothing here caches
 * the result.
 */
package common

import com.app.dream11.core.factory.ServiceFactory

/** Whether native feature switches are handed to JavaScript (feature flag "is_feature_switch_enabled"). */
object FeatureFlagMapping {
    @JvmStatic
    fun isEnabled(): Boolean =
        ServiceFactory.getInstance().appService.get().isFeatureEnabled("is_feature_switch_enabled")
}
