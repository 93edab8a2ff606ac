/*
 * Decodes the base64 request into its fields and merges them with the entered card details and
 * consent. It then sends one payAndSaveCard call and returns its result as an Observable.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import common.GraphQlInterfaceProvider
import io.reactivex.Observable

/**
 * The new-card payment request of o.PayAndSaveCardCall, on the payments GraphQL service
 * (common.GraphQlInterfaceProvider), with the merchant, account, customer, order and return
 * addresses read from the base64 request.
 */
object CardPaymentService {
    /**
     * Built on first use and reused for every later call.
     */
    private val api by lazy { GraphQlInterfaceProvider.provide() }

    @JvmStatic
    fun payAndSaveCard(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard> {
        // asAuthModel decodes the request again on each call; nothing is kept between payments.
        val model = base64Request.asAuthModel()
        // A missing order number or return address becomes an empty string, and the expiry year
        // and month become strings. A null result turns into an error on the stream.
        return api.payAndSaveCard(
            Customer(model.customer.id), cardDetails.nameOnCard, model.orderNumber.orEmpty(), model.amount,
            cardDetails.cvv, checksum, base64Request, model.accountKey, model.merchantKey, cardDetails.cardNumber,
            cardDetails.nickname, CardExpiryInput(cardDetails.expiryYear.toString(), cardDetails.expiryMonth.toString()),
            consentType, model.postPaymentUrl?.success.orEmpty(), model.postPaymentUrl?.failure.orEmpty()
        ).map { card -> card ?: throw IllegalStateException("The card payment has no page") }
    }
}
