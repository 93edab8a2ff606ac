/*
 * Sends the OTP sheet's analytics events. Each public function picks an event name and its extra
 * fields, then calls send. send starts from the payment's base params and adds the instrument
 * type, the optional URL and card details, then the extras. It then hands the map to the payments
 * tracker. Fields whose value is null are left out instead of being sent as null.
 */
package support

import com.alralin.commons.AuthModel
import o.PaymentAnalytics
import o.AnalyticsParamsProvider

/**
 * The OTP sheet's analytics events, sent through the payments analytics with the payment's base
 * params and the card's brand, type and issuer (the keys of internal/CardAnalytics.java's OTP events).
 */
object OtpAnalytics : AnalyticsParamsProvider {
    /**
     * Uses the interface's default base params for the auth model, unchanged.
     */
    override fun getBaseParams(authModel: AuthModel): HashMap<String, Any> =
        AnalyticsParamsProvider.DefaultImpls.getBaseParams(this, authModel)

    private fun send(
        event: String,
        authModel: AuthModel,
        url: String?,
        cardBrand: String?,
        cardType: String?,
        cardIssuer: String?,
        extra: Map<String, Any?> = emptyMap()
    ) {
        val params = getBaseParams(authModel)
        // Fixed keys go in first and extras after them, so an extra with the same key would
        // replace a fixed value.
        params["Instrumenttype"] = "card"
        url?.let { params["URL"] = it }
        cardBrand?.let { params["cardBrand"] = it }
        cardType?.let { params["cardType"] = it }
        cardIssuer?.let { params["cardIssuer"] = it }
        // Null extras are skipped, so a null otpSubmitTime is simply absent from the event.
        for ((key, value) in extra) {
            if (value != null) params[key] = value
        }
        PaymentAnalytics.Companion.trackEvent(event, params)
    }

    fun logStart(
        authModel: AuthModel,
        hasSmsPermission: Boolean,
        autoSubmitOtp: Boolean,
        otpSubmitTimeSeconds: Int?,
        configUrl: String?,
        cardBrand: String?,
        cardType: String?,
        cardIssuer: String?
    ) = send(
        "OtpAutoReadStart", authModel, configUrl, cardBrand, cardType, cardIssuer,
        mapOf("msgPermissionGranted" to hasSmsPermission, "autoSubmitOTP" to autoSubmitOtp, "otpSubmitTime" to otpSubmitTimeSeconds)
    )

    fun logScreen(authModel: AuthModel, configUrl: String?, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        send("OTPCardDisplayed", authModel, configUrl, cardBrand, cardType, cardIssuer)

    /**
     * smsConfigMatchFailParams is null on a match, and send drops nulls, so the field appears only
     * when the config did not match.
     */
    fun logResult(
        authModel: AuthModel,
        configUrl: String?,
        configMatched: Boolean,
        failParams: String?,
        cardBrand: String?,
        cardType: String?,
        cardIssuer: String?
    ) = send(
        "OtpSmsReceived", authModel, configUrl, cardBrand, cardType, cardIssuer,
        mapOf("smsConfigMatchStatus" to configMatched, "smsConfigMatchFailParams" to if (configMatched) null else failParams)
    )

    fun logAction(authModel: AuthModel, action: String, configUrl: String?, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        send("OTPCardInteraction", authModel, configUrl, cardBrand, cardType, cardIssuer, mapOf("Interactiontype" to action))

    fun logEntry(authModel: AuthModel, configUrl: String?, interactionType: String, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        send("OTPReceivedInteraction", authModel, configUrl, cardBrand, cardType, cardIssuer, mapOf("Interactiontype" to interactionType))

    fun logSubmit(authModel: AuthModel, configUrl: String?, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        send("OTPReceivedDisplay", authModel, configUrl, cardBrand, cardType, cardIssuer)

    /**
     * The status code itself becomes the event name, and no URL is sent.
     */
    fun logStatus(authModel: AuthModel, statusCode: String, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        send(statusCode, authModel, null, cardBrand, cardType, cardIssuer)
}
