/*
 * Reads the flag from the app service on every call, so the feature caches no value.
 */
package common

import com.app.dream11.model.IAppDataProvider
import shared.ServiceProvider

/** Deposits: whether the AlraLin payments SDK is switched on (feature flag "is_alralin_enabled"). */
class DepositFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AppFeature(dataProvider, serviceProvider) {

    fun isAlraLinEnabled(): Boolean = serviceProvider.appService.isFeatureEnabled("is_alralin_enabled")
}
