/*
 * Turns PaymentApi's OTP read config request into a Single for the card page. firstOrError keeps
 * only the first response and fails with NoSuchElementException when none comes. A null response
 * becomes the same exception, so subscribers handle one error type for both cases. Instances come
 * only from create().
 */
package core

import com.alralin.graphql.api.GetOTPReadConfigQuery
import common.GraphQlInterfaceProvider
import io.reactivex.Single
import o.PaymentApi

/** The card payment page's requests to the payments GraphQL service (common.GraphQlInterfaceProvider). */
class CardsApiClient private constructor(private val api: PaymentApi) {

    /** The OTP read config for the payment: when to read OTPs and on which bank pages. */
    fun getOtpReadConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Single<GetOTPReadConfigQuery.Data> =
        api.getOtpReadConfig(merchantKey, accountKey, checksum, base64Request, customerId)
            .firstOrError()
            .map { data -> data ?: throw NoSuchElementException("No OTP read config") }

    companion object {
        fun create(): CardsApiClient = CardsApiClient(GraphQlInterfaceProvider.provide())
    }
}
