/*
 * Converts raw payment-service results into the commons response models. Wallet, saved-card, BIN,
 * flag and UPI-app data each pass through a mapper that fills missing fields with fixed defaults,
 * and most mappers wrap the model with success. walletResponse first checks the result's error and
 * returns an error response in its place. A JSON string of instruments is parsed with a Gson
 * instance that hands each Instruments element to DMockDeserializer. The functions keep no state
 * between calls, so they can be called in any order.
 */
package o

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.payment.dmock.DMockDeserializer
import com.app.dream11.react.D11PaymentManager
import com.app.dream11.react.Dream11ReactBridge
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.cards.TokenizationKnowMoreData
import com.alralin.commons.getReturnIntent
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.facebook.react.bridge.ReactApplicationContext

/**
 * Has no instance members; every function sits in the companion object and is called as
 * ResponseMapper.name.
 */
class ResponseMapper {

    companion object {

        /**
         * Builds a new Gson on each call, so the adapter registered for Instruments applies to
         * every parse and nothing is cached between calls.
         */
        private fun gson() =
            com.google.gson.GsonBuilder()
                .registerTypeAdapter(Instruments::class.java, DMockDeserializer())
                .create()


        /**
         * TypeToken.getParameterized tells Gson the element type is Instruments, so each array
         * element goes to the registered deserializer instead of being read as a plain map.
         * Malformed JSON makes Gson throw.
         */
        fun parseCards(text: String): List<Instruments<*>> =
            gson().fromJson<List<Instruments<*>>>(
                text,
                com.google.gson.reflect.TypeToken.getParameterized(
                    List::class.java, Instruments::class.java
                ).type
            )

        // readClipboardText, errorResponse, returnIntent, intentFor, success and
        // upiAvailabilityResponse stand in mock.MockPaymentHelper, the mocks' helper built under its callers' name.
        fun hasError(response: ApiResult<*>) = response.error() != null


        fun walletResponse(
            wallet: Wallet,
            response: ApiResult<WalletData>
        ): Response<WalletDetails> {
            // An error takes precedence: its code and message are copied into an ErrorResult and
            // any data is ignored, even when both are set.
            response.error()?.let {
                return errorResponse(ErrorResult(it.code(), it.message()))
            }
            return success(walletDetails(wallet, response))
        }

        /**
         * Each field falls back when data or the field is null. For example, null data gives
         * enabled false, minAmount 0.0, allowPartialBalance true, showBalance false, maxAmount
         * 10000.0 and balance 0.0.
         */
        fun walletDetails(wallet: Wallet, response: ApiResult<WalletData>) = WalletDetails(
            wallet = wallet,
            enabled = response.data()?.isActive() ?: false,
            minAmount = response.data()?.minAmount()?.toDouble() ?: 0.0,
            allowPartialBalance = response.data()?.isEnabled() ?: true,
            showBalance = response.data()?.isLocked() ?: false,
            maxAmount = response.data()?.maxAmount()?.toDouble() ?: 10000.0,
            balance = response.data()?.balance()?.toDouble() ?: 0.0
        )

        /**
         * A null list gives success with an empty list, not an error.
         */
        fun cardsResponse(cards: List<SavedCardData>?) = success(
            cards?.map {
                // A missing bank, card type, brand, colour or last four becomes an empty string
                // through textOrEmpty, and only the first colour is used. isDefault is true when
                // the flag is absent, and health is always UP with empty id and image URLs.
                SavedCardModel(
                    it.id(),
                    it.token(),
                    it.ownerName(),
                    it.expiryInfo()?.bankName().textOrEmpty(),
                    it.expiryInfo()?.cardType().textOrEmpty(),
                    it.expiry(),
                    it.brandInfo()?.brand().textOrEmpty(),
                    it.brandInfo()?.colors()?.firstOrNull()?.name().textOrEmpty(),
                    null,
                    null,
                    isDefault = it.lastDigits()?.isDefault()?.toBoolean() ?: true,
                    lastFour = it.lastDigits()?.lastFour().textOrEmpty(),
                    null,
                    health = InstrumentHealth(
                        status = HealthStatus.UP,
                        paymentCenterId = "",
                        isSiDisable = false,
                        cardImageUrl = "",
                        cardImageForBackground = ""
                    )
                )
            } ?: listOf()
        )

        /**
         * The metadata numbers and the empty image URL are constant; only the issuer name and code
         * come from data.
         */
        fun binInfoResponse(data: BinData) =
            success(
                BinInfo(data.bin(),
                    BinMetaData(
                        issuerName = data.issuerName(),
                        binImageUrl = "",
                        merchantCategory = 1,
                        savedCardServiceType = 3,
                        cardType = 2,
                        cardVariant = 6,
                        bankCode = data.issuerCode()
                    ),
                    data.brand(),
                    InstrumentHealth(
                        HealthStatus.UP,
                        data.type(),
                        data.isPrepaid(),
                        data.bankName(),
                        data.bankLogo(),
                        isCorporate = data.isCorporate()
                    ),
                    null,
                    false,
                    consentData = ConsentData(
                        consentType = (try {
                            // valueOf needs an exact, case-sensitive constant name. Any other text
                            // throws IllegalArgumentException, which becomes null and then
                            // EXPLICIT.
                            ConsentType.valueOf(data.consentType())
                        } catch (e: IllegalArgumentException) {
                            null
                        } ?: ConsentType.EXPLICIT),
                        consentId = data.consent().consentId(),
                        consentText = data.consent().consentText(),
                        consentVersion = data.consent().consentVersion(),
                        consentHtmlUrl = data.consent().consentUrl(),
                        consentIconUrl = "",
                        consentIconHtmlUrl = "",
                        askSavingConsentWithInstallment = TokenizationKnowMoreData(
                            title = data.knowMore().title(),
                            bulletPoints = data.knowMore().bullets(),
                            links = data.knowMore().links(),
                            pr = null
                        ),
                        null,
                        showConsentBottomSheetDialog = data.isConsentGiven()
                    )
                )
            )

        /**
         * Maps null to the empty string; a non-null value, even a blank one, passes through
         * unchanged.
         */
        private fun String?.textOrEmpty() = this ?: ""

        /**
         * A null FlagData and a null flag both give success(false).
         */
        fun booleanResponse(it: FlagData?) = success(it?.flag() ?: false)


        /**
         * Only each app's name is carried over; the other UpiApp fields stay null.
         */
        fun upiAppsResponse(data: UpiAppsData) = success(
            UpiAppsResponse(
                data.apps().map {
                    UpiApp(
                        null,
                        null,
                        appName = it.appName,
                        null
                    )
                } as ArrayList<UpiApp>
            )
        )
    }
}
