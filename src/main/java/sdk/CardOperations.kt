/*
 * Runs the saved-card operations: saving a card, fetching one or all saved cards, deleting one,
 * checking card-bin eligibility, and starting the card web-view activity for saving or for cvv
 * entry. The listener-based calls share one pattern. The CardService request runs on the io
 * scheduler and results arrive on the Android main thread. The listener gets Response.Loading when
 * the subscription starts, then Response.Complete or Response.Error. cardBinInfo instead returns
 * its Single to the caller, and the two activity starters only build an intent and pass it to
 * startActivityForResult.
 */
package sdk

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
import com.alralin.graphql.api.CardBinEligibilityQuery
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

/// # Card
internal object CardOperations {

    /**
     * Created on the first cardBinInfo call and then reused for the life of this object.
     */
    private val graphQlInterface by lazy { GraphQlClient.graphQlInterface() }

    fun saveCard(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        listener: ResponseListener<String>,
    ) {
        CardService
            .saveCard(base64Request, checksum, cardDetails, consentType, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe sits below subscribeOn, so this runs on the calling thread inside
                // subscribe(), before the request starts. The start event and Loading therefore
                // reach the listener before saveCard returns.
                startSaveCard(base64Request, listener)
            }
            .subscribe(
                { response ->
                    CardEventOperations.completeSaveCard(base64Request.asAuthModel())
                    // The save-complete event is pushed first, then the listener gets the token
                    // from the server's saveCard response.
                    listener.onEvent(Response.Complete(response.saveCard.token!!))
                },
                { error ->
                    emitError(listener, error)
                },
            )
    }

    /**
     * Pushes the save-card start event, then emits Loading, in that order.
     */
    private fun startSaveCard(
        base64Request: String,
        listener: ResponseListener<String>,
    ) {
        CardEventOperations.startSaveCard(base64Request.asAuthModel())
        emitSavedCardLoading(listener)
    }

    /**
     * Unlike saveCard, this sends no listener events and pushes no card events; it only launches
     * the activity.
     */
    fun startSaveCardActivity(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        theme: String?,
        integration: String?,
        cardDetails: CardDetails,
        consentType: ConsentType,
    ) {
        // The web flow reports back through onActivityResult with this requestCode, and "others"
        // is passed as a fixed value for the buildSaveCardIntent parameter that follows integration.
        activity.startActivityForResult(
            CardWebViewActivity.buildSaveCardIntent(
                activity,
                base64Request,
                checksum,
                theme,
                integration,
                "others",
                cardDetails,
                consentType,
            ),
            requestCode
        )
    }

    /**
     * Fetches one saved card by its token. Unlike saveCard, it pushes no start or complete event:
     * the listener only sees Loading, then Complete or Error.
     */
    fun loadSavedCard(
        base64Request: String,
        checksum: String,
        cardToken: String,
        listener: ResponseListener<SavedCardDetails>,
    ) {
        CardService
            .getSavedCardDetails(base64Request, checksum, cardToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                emitSavedCardLoading(listener)
            }
            .subscribe(
                { savedCard ->
                    onSavedCardLoaded(listener, savedCard)
                },
                { error ->
                    emitError(listener, error)
                },
            )

    }

    private fun onSavedCardLoaded(listener: ResponseListener<SavedCardDetails>, result: SavedCardDetails) {
        listener.onEvent(Response.Complete(result))
    }

    /**
     * tokenId, tenureId and theme may be null and are handed to the intent builder unchanged.
     */
    fun startCardActivityWithCvv(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        tokenId: String?,
        tenureId: String?,
        theme: String?,
        cvv: String,
        cardToken: String,
        consentType: ConsentType,
    ) {
        // cardToken and cvv are passed in the reverse order of this method's parameters, so their
        // order must match buildAcsIntent.
        activity.startActivityForResult(
            CardWebViewActivity.buildAcsIntent(
                activity,
                base64Request,
                checksum,
                tokenId,
                tenureId,
                theme,
                cardToken,
                cvv,
                consentType
            ),
            requestCode
        )
    }

    /**
     * Returns a cold Single, so nothing runs until the caller subscribes. There is no observeOn,
     * so toBinInfo and the caller's callbacks run on an io thread unless the caller switches
     * threads. merchantKey and accountKey come from decoding base64Request, and the encoded
     * request is also sent whole.
     */
    fun cardBinInfo(
        base64Request: String,
        checksum: String,
        cardBin: String,
        paymentFlow: BinDetailsPaymentFlow,
    ): Single<BinInfo?> {
        val model = base64Request.asAuthModel()
        return graphQlInterface.cardBinEligibility(model.merchantKey, model.accountKey, cardBin, checksum, base64Request, paymentFlow)
            .subscribeOn(Schedulers.io())
            .map { response -> toBinInfo(base64Request, response) }
    }

    /**
     * The ?.also pushes the eligibility event only when CardAdapter produces bin info. The request
     * is decoded again here rather than reusing the model from cardBinInfo.
     */
    private fun toBinInfo(base64Request: String, data: CardBinEligibilityQuery.Data): BinInfo? {
        return CardAdapter.getCardBinInfo(data.cardBinDetails)
            ?.also { binInfo ->
                CardEventOperations.pushEventForEligibilityRequest(base64Request.asAuthModel(), binInfo)
            }
    }

    fun removeSavedCard(
        base64Request: String,
        checksum: String,
        cardToken: String,
        listener: ResponseListener<Boolean>,
    ) {
        CardService
            .deleteSavedCard(base64Request, checksum, cardToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                emitSavedCardLoading(listener)
            }
            .subscribe(
                { onRemoveSucceeded(listener) },
                { error ->
                    emitError(listener, error)
                },
            )
    }

    /**
     * The deletion response is not inspected: any successful emission becomes Complete(true), and
     * failures go through emitError.
     */
    private fun onRemoveSucceeded(listener: ResponseListener<Boolean>) {
        listener.onEvent(Response.Complete(true))
    }

    fun loadSavedCards(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<List<SavedCardModel>>,
    ) {
        CardService
            .getSavedCards(base64Request, checksum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                emitSavedCardLoading(listener)
            }
            .subscribe(
                { cards -> onSavedCardsLoaded(listener, cards) },
                { error -> emitSavedCardsError(listener, error) },
            )
    }

    /**
     * An empty list from the service is delivered as Complete with that empty list, not as an
     * error.
     */
    private fun onSavedCardsLoaded(
        listener: ResponseListener<List<SavedCardModel>>,
        cards: List<SavedCardModel>,
    ) {
        listener.onEvent(Response.Complete(cards))
    }

    /**
     * Synchronous: it joins the stored card with a freshly entered cvv through CardAdapter, with
     * no request and no listener events.
     */
    fun toCardDetails(savedCardDetails: SavedCardDetails, cvv: String): CardDetails {
        return CardAdapter.buildCardDetails(savedCardDetails, cvv)
    }

    /**
     * Generic despite its name, so every listener-based operation here uses it for its Loading
     * event.
     */
    private fun <T> emitSavedCardLoading(listener: ResponseListener<T>) {
        listener.onEvent(Response.Loading)
    }

    /**
     * Behaves like emitError but is typed to the saved-cards listener.
     */
    private fun emitSavedCardsError(listener: ResponseListener<List<SavedCardModel>>, error: Throwable) {
        listener.onEvent(Response.Error(error))
    }

    private fun <T> emitError(listener: ResponseListener<T>, error: Throwable) {
        listener.onEvent(Response.Error(error))
    }
}
