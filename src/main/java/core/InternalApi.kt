/*
 * Wraps PaymentApi's net banking config request for the net banking page. It stays an Observable,
 * unlike CardsApiClient's Single, so every response passes through. The first null response ends
 * the stream with NoSuchElementException. Instances come only from create(), which takes the api
 * from GraphQlInterfaceProvider.
 */
package core

import com.alralin.graphql.api.GetNetBankingConfigQuery
import common.GraphQlInterfaceProvider
import o.PaymentApi
import io.reactivex.Observable

/** The net banking page's requests to the payments GraphQL service (common.GraphQlInterfaceProvider). */
class InternalApi private constructor(private val api: PaymentApi) {

    /** The bank's login-assist and OTP read config for the payment. */
    fun getNetBankingConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Observable<GetNetBankingConfigQuery.Data> =
        api.getNetBankingConfig(merchantKey, accountKey, checksum, base64Request, customerId)
            .map { data -> data ?: throw NoSuchElementException("No net banking config") }

    companion object {
        fun create(): InternalApi = InternalApi(GraphQlInterfaceProvider.provide())
    }
}
