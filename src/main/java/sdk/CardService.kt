package sdk

import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.api.CardBinEligibilityQuery
import com.alralin.graphql.api.DeleteCardMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import common.GraphQlInterfaceProvider
import internal.CardAnalytics
import io.reactivex.Single
import o.SavedCardMapper

/**
 * The card requests of sdk.CardOperations on the payments GraphQL service
 * (common.GraphQlInterfaceProvider), with the merchant, account and customer read from the base64
 * request; each answers once, when subscribed to.
 */
internal object CardService {
    private val api by lazy { GraphQlInterfaceProvider.provide() }

    /** A card that the backend saves without a token fails. */
    fun saveCard(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        landingSource: String?
    ): Single<SaveCardMutation.Data> {
        val model = base64Request.asAuthModel()
        return api.saveCard(
            model.merchantKey, model.accountKey, cardDetails.cardNumber, cardDetails.nameOnCard,
            cardDetails.nickname, Customer(model.customer.id),
            CardExpiryInput(cardDetails.expiryYear.toString(), cardDetails.expiryMonth.toString()),
            checksum, base64Request, consentType, landingSource
        ).firstOrError().map { data ->
            data.also { checkNotNull(data.saveCard.token) { "The saved card has no token" } }
        }
    }

    fun getSavedCardDetails(base64Request: String, checksum: String, cardToken: String): Single<SavedCardDetails> {
        val model = base64Request.asAuthModel()
        return api.getSavedCardDetail(model.merchantKey, model.accountKey, model.customer.id, cardToken, checksum, base64Request)
            .firstOrError().map { data -> SavedCardMapper.toSavedCardDetails(cardToken, data) }
    }

    fun deleteSavedCard(base64Request: String, checksum: String, cardToken: String): Single<DeleteCardMutation.DeleteCard> {
        val model = base64Request.asAuthModel()
        return api.deleteCard(model.merchantKey, model.accountKey, model.customer.id, cardToken, checksum, base64Request)
            .firstOrError().map { card -> card }
    }

    fun getSavedCards(base64Request: String, checksum: String): Single<List<SavedCardModel>> {
        val model = base64Request.asAuthModel()
        return api.getSavedCardsList(model.merchantKey, model.accountKey, model.customer.id, model.amount, base64Request, checksum)
            .firstOrError().map { data -> SavedCardMapper.toSavedCardModels(data.savedCards) }
    }

    fun cardBinEligibility(
        merchantKey: String,
        accountKey: String,
        bin: String,
        checksum: String,
        base64Request: String,
        paymentFlow: BinDetailsPaymentFlow
    ): Single<CardBinEligibilityQuery.Data> =
        api.cardBinEligibility(merchantKey, accountKey, bin, checksum, base64Request, paymentFlow).firstOrError().map { data -> data }
}

/** The client of sdk.CardOperations' BIN request: the card requests above. */
internal object GraphQlClient {
    fun graphQlInterface() = CardService
}

/** The card events (internal.CardAnalytics) under the names sdk.CardOperations sends them by. */
internal object CardEventOperations {
    fun startSaveCard(authModel: AuthModel) = CardAnalytics.INSTANCE.trackCardSaveInitiated(authModel)

    fun completeSaveCard(authModel: AuthModel) = CardAnalytics.INSTANCE.trackCardSaved(authModel)

    fun pushEventForEligibilityRequest(authModel: AuthModel, binInfo: BinInfo) =
        CardAnalytics.INSTANCE.trackInstrumentInfoFetched(authModel, binInfo)
}

/** o.SavedCardMapper under the names sdk.CardOperations calls. */
internal object CardAdapter {
    fun getCardBinInfo(details: CardBinEligibilityQuery.CardBinDetails?): BinInfo? = SavedCardMapper.toBinInfo(details)

    fun buildCardDetails(savedCardDetails: SavedCardDetails, cvv: String): CardDetails =
        SavedCardMapper.toCardDetails(savedCardDetails, cvv)
}
