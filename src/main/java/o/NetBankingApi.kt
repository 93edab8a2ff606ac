/*
 * createOrder decodes the base64 request, sends its fields to createNetbankingOrder and maps the
 * reply. The GraphQL interface is created lazily, on the first order.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import common.GraphQlInterfaceProvider
import io.reactivex.Observable

/**
 * The net banking order request of o.NetBanking, on the payments GraphQL service
 * (common.GraphQlInterfaceProvider), with the customer, order, amount and return addresses read
 * from the base64 request.
 */
object NetBankingApi {
    private val api by lazy { GraphQlInterfaceProvider.provide() }

    @JvmStatic
    fun createOrder(base64Request: String, checksum: String, bankCode: String): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder> {
        val model = base64Request.asAuthModel()
        // A missing order number is sent as an empty string, and the raw request and checksum
        // travel alongside the decoded fields. A null order from the service becomes an
        // IllegalStateException, delivered as the Observable's error.
        return api.createNetbankingOrder(
                Customer(model.customer.id), model.orderNumber.orEmpty(), bankCode, model.amount, checksum, base64Request,
                PaymentCallbackInput(
                    success = Input.fromNullable(model.postPaymentUrl?.success),
                    failure = Input.fromNullable(model.postPaymentUrl?.failure)
                ),
                model.accountKey, model.merchantKey
            ).map { order -> order ?: throw IllegalStateException("The net banking order has no page") }
    }
}
