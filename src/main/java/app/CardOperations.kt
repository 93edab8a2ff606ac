/*
 * Exposes saved-card listing, lookup, deletion, saving and card payment as Single streams built on
 * one shared GraphQL interface. Every public method first parses the base64 request into an auth
 * model. It then passes that model's merchant key, account key and customer id, plus the amount,
 * order number or post-payment URLs where needed, to the interface along with the checksum and the
 * raw base64 string. Query and delete results are mapped through CardAdapter or reduced to the
 * response message, while payment and save results are returned unmapped and subscribed on the IO
 * scheduler. Deletion also reports a card event when subscribed.
 */
package app

import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.api.DeleteCardMutation
import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.alralin.graphql.api.GetSavedCardsListQuery
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer

/**
 * Container for handling the card related GraphQL API operations.
 */
object CardOperations {

    /**
     * Created on the first call that needs it and then shared by all methods; Kotlin's default
     * lazy is synchronized, so concurrent first calls still get one instance.
     */
    private val graphQlInterface: GraphQlInterface by lazy {
        GraphQlClient.getGraphQlInterface()
    }

    /**
     * Static for Java callers. This method adds no subscribeOn, unlike the payment and save calls.
     */
    @JvmStatic
    fun getSavedCardsList(base64: String, checksum: String): Single<List<SavedCardModel>> {
        // The base64 request is parsed here and also forwarded unchanged with the checksum, so
        // both travel with the query.
        val authModel = base64.asAuthModel()

        return with(authModel) {
            graphQlInterface.getSaveCardsList(
                merchantKey,
                accountKey,
                customer.id,
                amount,
                base64,
                checksum
            ).map { cards -> toSavedCards(cards) }
        }
    }

    /**
     * Only the savedCards field of the response is handed to CardAdapter.
     */
    private fun toSavedCards(cards: GetSavedCardsListQuery.Data): List<SavedCardModel> {
        return CardAdapter.getSavedCardsList(cards.savedCards)
    }

    /**
     * Pays with a card already saved, identified by its token together with the CVV supplied by
     * the caller.
     */
    @JvmStatic
    fun payWithCard(
        base64: String,
        checksum: String,
        cvv: String,
        cardToken: String,
        consentType: ConsentType
    ): Single<PayWithCardMutation.PayWithCardToken> {
        val authModel = base64.asAuthModel()

        return with(authModel) {
            // Only the customer id carries a value; email, phone and meta go as explicit null
            // inputs via fromNullable(null), whereas payAndSaveCard and saveCard leave them
            // absent. A missing order number or post-payment URL becomes an empty string, so a
            // null postPaymentUrl sends "" as both success and failure URL.
            graphQlInterface.payWithCardMutation(
                merchantKey,
                accountKey,
                Customer(email = Input.fromNullable(null), phone = Input.fromNullable(null), id = customer.id, meta = Input.fromNullable(null)),
                orderNumber = orderNumber ?: "",
                cardToken = cardToken,
                amount = amount,
                cvv = cvv,
                checksum = checksum,
                base64Request = base64,
                consentType = consentType,
                successUrl = postPaymentUrl?.success ?: "",
                failureUrl = postPaymentUrl?.failure ?: ""
            ).subscribeOn(Schedulers.io())
        }
    }

    /**
     * The token is passed both to the query and to the mapper, so the resulting SavedCardDetails
     * is built with the requested token.
     */
    @JvmStatic
    fun getSavedCard(
        base64: String,
        checksum: String,
        cardToken: String
    ): Single<SavedCardDetails> {
        val authModel = base64.asAuthModel()

        return with(authModel) {
            graphQlInterface.getSavedCardQuery(
                merchantKey,
                accountKey,
                customer.id,
                cardToken,
                checksum,
                base64
            ).map { toSavedCardDetails(cardToken, it) }
        }
    }

    private fun toSavedCardDetails(
        cardToken: String,
        it: GetSavedCardDetailQuery.Data
    ): SavedCardDetails {

        return CardAdapter.getSavedCardDetailsFromCardTokenModel(cardToken, it)
    }

    /**
     * Unlike payWithCard, this sends the full card data from CardDetails instead of a token:
     * number, name, nickname, expiry and CVV.
     */
    @JvmStatic
    fun payAndSaveCard(
        base64: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType
    ): Single<PayAndSaveCardMutation.PayAndSaveCard> {
        val authModel = base64.asAuthModel()

        return with(authModel) {
            with(cardDetails) {
                // Arguments here are positional, so their order must match the
                // payAndSaveCardMutation signature; a swap between two parameters of the same type
                // would still compile but send wrong values. Expiry year and month are turned into
                // strings with toString before being wrapped.
                graphQlInterface.payAndSaveCardMutation(
                    Customer(
                        customer.id,
                        Input.absent(),
                        Input.absent(),
                        Input.absent()
                    ),
                    nameOnCard,
                    orderNumber ?: "",
                    amount,
                    cvv,
                    checksum,
                    base64,
                    accountKey,
                    merchantKey,
                    cardNumber,
                    nickName,
                    CardExpiryInput(
                        year.toString(),
                        month.toString()
                    ),
                    consentType,
                    successUrl = postPaymentUrl?.success ?: "",
                    failureUrl = postPaymentUrl?.failure ?: ""
                ).subscribeOn(Schedulers.io())
            }
        }
    }

    /**
     * No amount, order number, CVV or post-payment URLs are sent here; landingSource may be null
     * and is forwarded as is.
     */
    @JvmStatic
    fun saveCard(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        landingSource: String?
    ): Single<SaveCardMutation.Data> {
        val authModel = base64Request.asAuthModel()

        return with(authModel) {
            with(cardDetails) {
                graphQlInterface.saveCardMutation(
                    merchantKey,
                    accountKey,
                    cardNumber,
                    nameOnCard,
                    nickName,
                    Customer(
                        customer.id,
                        Input.absent(),
                        Input.absent(),
                        Input.absent()
                    ),
                    CardExpiryInput(
                        year.toString(),
                        month.toString()
                    ),
                    checksum,
                    base64Request,
                    consentType,
                    landingSource
                ).subscribeOn(Schedulers.io())
            }
        }
    }

    @JvmStatic
    fun deleteCard(
        base64Request: String,
        checksum: String,
        cardToken: String
    ): Single<String> {
        val authModel = base64Request.asAuthModel()

        return with(authModel) {
            // doOnSubscribe runs on every subscription, before the result is known, so the delete
            // event is sent even if the deletion then fails, and again on each resubscription.
            // Inside this lambda, this is the auth model from with.
            graphQlInterface.deleteCard(
                merchantKey,
                accountKey,
                customer.id,
                cardToken,
                checksum = checksum,
                base64String = base64Request
            ).doOnSubscribe { sendDeleteCardEvent(this, cardToken) }
                .map { notifyDeleteCard(it) }
        }
    }

    /**
     * The let only renames the model; the call is the same as passing authModel directly.
     */
    private fun sendDeleteCardEvent(authModel: AuthModel, cardToken: String) {
        authModel.let {
            CardEventOperations.sendDeleteCardEvent(it, cardToken)
        }
    }

    /**
     * Returns only the message from the mutation payload.
     */
    private fun notifyDeleteCard(it: DeleteCardMutation.DeleteCard) = it.message
}
