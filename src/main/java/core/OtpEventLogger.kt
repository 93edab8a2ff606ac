/*
 * Each method starts from the AuthModel's base params, adds its own keys and sends one event
 * through PaymentAnalytics. getBaseParams is the provider's default body.
 */
package core

import com.alralin.commons.AuthModel
import o.AnalyticsParamsProvider
import o.PaymentAnalytics

/**
 * The net banking page's OTP events, sent through the payments analytics with the payment's base
 * params: the events and keys of the card page's OTP events (core.CardAnalytics) without card details.
 */
object OtpEventLogger : AnalyticsParamsProvider {
    override fun getBaseParams(authModel: AuthModel): HashMap<String, Any> =
        AnalyticsParamsProvider.DefaultImpls.getBaseParams(this, authModel)

    /**
     * Sends the base params alone under the given name.
     */
    fun logEvent(authModel: AuthModel, eventName: String) =
        PaymentAnalytics.Companion.trackEvent(eventName, getBaseParams(authModel))

    fun logOtpStatus(authModel: AuthModel, permissionGranted: Boolean, configMatched: Boolean, failParams: String?, url: String?) {
        val params = getBaseParams(authModel)
        params["msgPermissionGranted"] = permissionGranted
        params["configMatchStatus"] = configMatched
        // Optional keys are left out rather than sent as null: no url means no otpPageUrl key.
        url?.let { params["otpPageUrl"] = it }
        failParams?.let { params["configMatchFailParams"] = it }
        PaymentAnalytics.Companion.trackEvent("OtpConfigCheck", params)
    }

    fun logSmsParsed(authModel: AuthModel, url: String?, otpFound: Boolean, failParams: String?) {
        val params = getBaseParams(authModel)
        params["smsConfigMatchStatus"] = otpFound
        url?.let { params["URL"] = it }
        // The fail reason is kept only when no OTP was found. Example: otpFound true with
        // failParams set sends no smsConfigMatchFailParams key.
        if (!otpFound && failParams != null) params["smsConfigMatchFailParams"] = failParams
        PaymentAnalytics.Companion.trackEvent("OtpSmsReceived", params)
    }
}
