package core

import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.AuthModel
import o.PaymentAnalytics
import o.AnalyticsParamsProvider

/**
 * The card payment page's analytics events, sent through the payments analytics (o.PaymentAnalytics)
 * with the payment's base params (o.AnalyticsParamsProvider) and the card's brand, type and issuer;
 * the event names and keys are those of the card events in internal/CardAnalytics.java.
 */
object CardAnalytics : AnalyticsParamsProvider {

    override fun getBaseParams(authModel: AuthModel): HashMap<String, Any> =
        AnalyticsParamsProvider.DefaultImpls.getBaseParams(this, authModel)

    private fun cardParams(authModel: AuthModel, cardBrand: String?, cardType: String?, cardIssuer: String?) =
        getBaseParams(authModel).apply {
            put("Instrumenttype", "card")
            cardBrand?.let { put("cardBrand", it) }
            cardType?.let { put("cardType", it) }
            cardIssuer?.let { put("cardIssuer", it) }
        }

    @JvmStatic
    fun logEvent(authModel: AuthModel, eventName: String, cardBrand: String?, cardType: String?, cardIssuer: String?) {
        PaymentAnalytics.Companion.trackEvent(eventName, cardParams(authModel, cardBrand, cardType, cardIssuer))
    }

    @JvmStatic
    fun logPageFinished(authModel: AuthModel, url: String, cardBrand: String?, cardType: String?, cardIssuer: String?) {
        val params = cardParams(authModel, cardBrand, cardType, cardIssuer)
        params["URL"] = url
        PaymentAnalytics.Companion.trackEvent("OtpUrlTraversed", params)
    }

    @JvmStatic
    fun logOtpElements(
        authModel: AuthModel,
        permissionGranted: Boolean,
        configMatched: Boolean,
        failParams: String?,
        otpPageUrl: String?,
        cardBrand: String?,
        cardType: String?,
        cardIssuer: String?
    ) {
        val params = cardParams(authModel, cardBrand, cardType, cardIssuer)
        params["msgPermissionGranted"] = permissionGranted
        params["configMatchStatus"] = configMatched
        otpPageUrl?.let { params["otpPageUrl"] = it }
        failParams?.let { params["configMatchFailParams"] = it }
        PaymentAnalytics.Companion.trackEvent("OtpConfigCheck", params)
    }

    @JvmStatic
    fun logOtpRead(authModel: AuthModel, url: String?, configMatched: Boolean, failParams: String?) {
        val params = getBaseParams(authModel)
        params["smsConfigMatchStatus"] = configMatched
        url?.let { params["URL"] = it }
        if (!configMatched && failParams != null) {
            params["smsConfigMatchFailParams"] = failParams
        }
        PaymentAnalytics.Companion.trackEvent("OtpSmsReceived", params)
    }

    @JvmStatic
    @JvmOverloads
    fun logPaymentStatus(
        authModel: AuthModel,
        transactionType: CardTransactionType,
        status: PaymentStatus,
        webhookTriggered: Boolean = true
    ) {
        val params = getBaseParams(authModel)
        params["paymentStatus"] = status.name.lowercase()
        params["Instrumenttype"] = "card"
        params["webHooktriggered"] = webhookTriggered
        params["instrumentSubType"] = when (transactionType) {
            CardTransactionType.ACS -> "saved_card"
            CardTransactionType.SAVE_CARD_AND_PAY -> "add_card"
        }
        PaymentAnalytics.Companion.trackEvent("PaymentStatus", params)
    }
}
