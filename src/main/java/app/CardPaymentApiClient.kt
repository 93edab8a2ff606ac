/*
 * Sends a saved-card payment through the payments GraphQL API. Every field except the card token,
 * CVV, checksum and consent type comes from decoding the base64 request.
 */
package app

import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.type.Customer
import common.GraphQlInterfaceProvider
import io.reactivex.Observable

/**
 * The saved-card payment request of app.PayWithCardRequest, on the payments GraphQL service
 * (common.GraphQlInterfaceProvider), with the merchant, account, customer, order and return
 * addresses read from the base64 request.
 */
object ApiClient {
    /**
     * Created on the first payWithCard call and reused after that.
     */
    private val api by lazy { GraphQlInterfaceProvider.provide() }

    @JvmStatic
    fun payWithCard(
        base64Request: String,
        checksum: String,
        cvv: String,
        cardToken: String,
        consentType: ConsentType
    ): Observable<PayWithCardMutation.PayWithCardToken> {
        // All request fields are decoded from base64Request. The raw base64Request is still sent
        // as well, next to the checksum.
        val model = base64Request.asAuthModel()
        // A missing order number, or a missing success or failure URL, is sent as an empty string
        // instead of null. A null token at the end becomes an error on the Observable, not a
        // value.
        return api.payWithCard(
            model.merchantKey, model.accountKey, Customer(model.customer.id), model.orderNumber.orEmpty(),
            cardToken, model.amount, cvv, checksum, base64Request, consentType,
            model.postPaymentUrl?.success.orEmpty(), model.postPaymentUrl?.failure.orEmpty()
        ).map { token -> token ?: throw IllegalStateException("The card payment has no page") }
    }
}
