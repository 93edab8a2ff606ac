package internal

import android.app.Activity
import com.alralin.cards.CardWebViewActivity
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import common.GraphQlInterfaceProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.SavedCardMapper

/**
 * The card service behind CardOps: the saved-card, save and BIN requests go to the payments
 * backend's GraphQL service (common.GraphQlInterfaceProvider), with the merchant, account and
 * customer read from the base64 request; the two payments open the card payment page
 * (com.alralin.cards.CardWebViewActivity, for the 3-D Secure step) under the caller's request
 * code. Listeners hear Loading first, then one Complete or Error, on the main thread.
 */
object CardService {
    private val api by lazy { GraphQlInterfaceProvider.provide() }

    fun deleteCard(base64Request: String, checksum: String, cardToken: String, listener: ResponseListener<Boolean>) {
        val model = base64Request.asAuthModel()
        deliver(
            api.deleteCard(model.merchantKey, model.accountKey, model.customer.id, cardToken, checksum, base64Request)
                .map { true },
            listener
        )
    }

    fun fetchSavedCards(base64Request: String, checksum: String, listener: ResponseListener<List<SavedCardModel>>) {
        val model = base64Request.asAuthModel()
        deliver(
            api.getSavedCardsList(model.merchantKey, model.accountKey, model.customer.id, model.amount, base64Request, checksum)
                .map { data -> SavedCardMapper.toSavedCardModels(data.savedCards) },
            listener
        )
    }

    fun saveCard(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        listener: ResponseListener<String>
    ) {
        val model = base64Request.asAuthModel()
        deliver(
            api.saveCard(
                model.merchantKey, model.accountKey, cardDetails.cardNumber, cardDetails.nameOnCard,
                cardDetails.nickname, Customer(model.customer.id),
                CardExpiryInput(cardDetails.expiryYear.toString(), cardDetails.expiryMonth.toString()),
                checksum, base64Request, consentType, null
            ).map { data -> data.saveCard.token ?: throw IllegalStateException("The saved card has no token") },
            listener
        )
    }

    fun fetchSavedCardDetails(
        base64Request: String,
        checksum: String,
        cardToken: String,
        listener: ResponseListener<SavedCardDetails>
    ) {
        val model = base64Request.asAuthModel()
        deliver(
            api.getSavedCardDetail(model.merchantKey, model.accountKey, model.customer.id, cardToken, checksum, base64Request)
                .map { data -> SavedCardMapper.toSavedCardDetails(cardToken, data) },
            listener
        )
    }

    fun toCardDetails(savedCardDetails: SavedCardDetails, cvv: String): CardDetails =
        SavedCardMapper.toCardDetails(savedCardDetails, cvv)

    /**
     * Starts when subscribed to; a BIN the backend has no details for fails with
     * NoSuchElementException.
     */
    fun fetchBinInfo(
        base64Request: String,
        checksum: String,
        cardNumber: String,
        paymentFlow: BinDetailsPaymentFlow
    ): PendingResult<BinInfo> {
        val model = base64Request.asAuthModel()
        return PendingResult(
            api.cardBinEligibility(model.merchantKey, model.accountKey, cardNumber, checksum, base64Request, paymentFlow)
                .subscribeOn(Schedulers.io())
                .firstOrError()
                .map { data ->
                    SavedCardMapper.toBinInfo(data.cardBinDetails)
                        ?: throw NoSuchElementException("No BIN details for the card")
                }
        )
    }

    /** A new card: the page saves it and pays, with the issuer and brand of its BIN. */
    fun saveAndPay(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        cardIssuer: String?,
        cardBrand: String?,
        cardDetails: CardDetails,
        consentType: ConsentType
    ) {
        val intent = CardWebViewActivity.buildSaveCardIntent(
            activity, base64Request, checksum, cardIssuer, cardBrand, null, cardDetails, consentType
        )
        activity.startActivityForResult(intent, requestCode)
    }

    /** A saved card: the page pays with its token and the cvv. */
    fun payWithSavedCard(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        cardIssuer: String?,
        cardBrand: String?,
        cardType: String?,
        cvv: String,
        cardToken: String,
        consentType: ConsentType
    ) {
        val intent = CardWebViewActivity.buildAcsIntent(
            activity, base64Request, checksum, cardIssuer, cardBrand, cardType, cardToken, cvv, consentType
        )
        activity.startActivityForResult(intent, requestCode)
    }

    private fun <T : Any> deliver(request: Observable<T>, listener: ResponseListener<T>) {
        Single.fromObservable(request.take(1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe(
                { result -> listener.onEvent(Response.Complete(result)) },
                { error -> listener.onEvent(Response.Error(error)) }
            )
    }
}
