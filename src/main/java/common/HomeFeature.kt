/*
 * An AppFeature that builds a new home flow state on each call and reads the shop link from the
 * service provider's config each time it is asked.
 */
package common

import com.app.dream11.model.FlowState
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.utils.FlowStates
import shared.ServiceProvider

/** The home screen's flow and its partner shop link (remote config "shop_url"). */
class HomeFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AppFeature(dataProvider, serviceProvider) {

    /** The home flow, the source of flows opened from it. */
    fun get(): FlowState = FlowState(FlowStates.HOME)

    fun getShopUrl(): String = serviceProvider.config.getString("shop_url")
}
