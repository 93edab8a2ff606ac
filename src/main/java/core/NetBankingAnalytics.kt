/*
 * Every log method hands its extras to send, which builds one event map and passes it to
 * PaymentAnalytics. getBaseParams is the provider's default body, called through DefaultImpls.
 * Callers pass the AuthModel and bank code each time; nothing is kept between events.
 */
package core

import com.alralin.commons.AuthModel
import o.AnalyticsParamsProvider
import o.PaymentAnalytics

/**
 * The net banking page's login-assist events, sent through the payments analytics with the
 * payment's base params and the bank code. No file gives their names: each is the NetBanking
 * prefix and what the method reports.
 */
object NetBankingAnalytics : AnalyticsParamsProvider {
    override fun getBaseParams(authModel: AuthModel): HashMap<String, Any> =
        AnalyticsParamsProvider.DefaultImpls.getBaseParams(this, authModel)

    /**
     * Order matters: base params first, then bankCode, then the extras. An extra with the same key
     * as either of the earlier entries replaces it.
     */
    private fun send(event: String, authModel: AuthModel, bankCode: String, extra: Map<String, Any>) {
        val params = getBaseParams(authModel)
        params["bankCode"] = bankCode
        params.putAll(extra)
        PaymentAnalytics.Companion.trackEvent(event, params)
    }

    /**
     * found is sent as given, not derived from the three missing flags.
     */
    fun logLoginElements(
        authModel: AuthModel,
        found: Boolean,
        url: String,
        bankCode: String,
        submitMissing: Boolean,
        passwordMissing: Boolean,
        customerIdMissing: Boolean
    ) = send(
        "NetBankingLoginElements", authModel, bankCode,
        mapOf(
            "found" to found, "URL" to url, "submitButtonMissing" to submitMissing,
            "passwordInputMissing" to passwordMissing, "customerIdInputMissing" to customerIdMissing
        )
    )

    fun logCustomerIdFocused(authModel: AuthModel, bankCode: String, prefilled: Boolean) =
        send("NetBankingCustomerIdFocused", authModel, bankCode, mapOf("prefilled" to prefilled))

    /**
     * Sends only the base params and bankCode.
     */
    fun logPasswordFocused(authModel: AuthModel, bankCode: String) =
        send("NetBankingPasswordFocused", authModel, bankCode, emptyMap())

    fun logWebSubmitClicked(authModel: AuthModel, bankCode: String, remember: Boolean) =
        send("NetBankingWebSubmitClicked", authModel, bankCode, mapOf("remember" to remember))

    fun logCustomerIdAction(authModel: AuthModel, bankCode: String, remember: Boolean, next: Boolean) =
        send("NetBankingCustomerIdAction", authModel, bankCode, mapOf("remember" to remember, "next" to next))

    fun logPasswordAction(authModel: AuthModel, bankCode: String, passwordVisible: Boolean, login: Boolean) =
        send("NetBankingPasswordAction", authModel, bankCode, mapOf("passwordVisible" to passwordVisible, "login" to login))

    fun logLoginCheckpoint(authModel: AuthModel, bankCode: String, reached: Boolean) =
        send("NetBankingLoginCheckpoint", authModel, bankCode, mapOf("reached" to reached))
}
