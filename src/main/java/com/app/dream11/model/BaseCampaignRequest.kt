/*
 * Adds campaign attribution to a device request. At construction it copies campaign, content and
 * source from the provider's AppsFlyer data, or sets all three to "Organic" when there is none.
 * getUtmParamsBuilder packs those fields, plus medium and term read fresh from the provider, into
 * a UTM request. fromLogin controls both the retarget fields and the isNewInstall flag.
 */
package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest

import common.DeviceDetails
import common.OptionalInput

open class BaseCampaignRequest @JvmOverloads constructor(
    device: DeviceDetails,
    val eventsData: IEventDataProvider,
    val fromLogin: Boolean = false
) : BaseDeviceRequest(device, eventsData) {
    private var utmCampaign: String? = null
    private var utmContent: String? = null
    private var utmSource: String? = null
    private var utmRetarget: String? = null
    private var utmRetargetContent: String? = null

    companion object {
        const val ORGANIC_VALUE = "Organic"
    }

    init {
        with(eventsData) {
            if (getAppsFlyerData().hasData()) {
                utmCampaign = getAppsFlyerData().getCampaign()
                utmContent = getAppsFlyerData().getContent()
                utmSource = getAppsFlyerData().getSource()
                // Retarget fields are filled only when AppsFlyer data exists and fromLogin is
                // true; for example, campaign "X" gives retarget "X". In every other case they
                // stay null.
                if (fromLogin) {
                    utmRetarget = utmCampaign
                    utmRetargetContent = utmContent
                }
            } else {
                utmCampaign = ORGANIC_VALUE
                utmContent = ORGANIC_VALUE
                utmSource = ORGANIC_VALUE
            }
        }
    }

    open fun getUtmParamsBuilder(): UTMParamsRequest {
        return UTMParamsRequest(
            source = OptionalInput.fromValue(utmSource),
            medium = OptionalInput.fromValue(eventsData.getAppsFlyerData().getMedium()),
            term = OptionalInput.fromValue(eventsData.getAppsFlyerData().getTerm()),
            content = OptionalInput.fromValue(utmContent),
            campaign = OptionalInput.fromValue(utmCampaign),
            retarget = OptionalInput.fromValue(utmRetarget),
            retargetContent = OptionalInput.fromValue(utmRetargetContent)
        )
    }

    override fun getAppInfoBuilder(): AppInfoRequest {
        // isNewInstall simply mirrors fromLogin.
        return super.getAppInfoBuilder().copy(isNewInstall = OptionalInput.fromValue(fromLogin))
    }
}
