/*
 * Supplies the mock payment provider with its configuration and turns mocked entries into the
 * answer types of the payments SDK. mockConfig reads the clipboard. parseMocks turns that text
 * into entries, reading each entry's data as the type its payment way answers with. The remaining
 * helpers wrap an entry's data or error as a Response, or as the Intent a payment screen returns,
 * with a shared not-found error when nothing matches. The aliases and DeleteCardResponse name the
 * payloads the provider expects, and ActivityResultHolder gives it the React screen's current
 * result listener.
 */
package mock

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.getReturnIntent
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.react.D11PaymentManager
import com.app.dream11.react.Dream11ReactBridge
import com.facebook.react.bridge.ReactApplicationContext
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import o.ActionResponse
import o.ReactActivityHolder
import o.ResponsePayload
import o.WalletResponse
import unnamed.Instrument
import unnamed.InstrumentAction
import java.lang.reflect.Type

/** The app's payment façade (o.PaymentService), which the mock provider answers in place of the payments SDK. */
typealias PaymentProvider = o.PaymentService

/** A mock entry: the payment way, what it answers, the key it answers for and its answer. */
typealias MockEntry<T> = ActionResponse<T>
/**
 * Holds an optional error and optional data; isError looks only at the error.
 */
typealias MockResponse<T> = ResponsePayload<T>

/** The data of a wallet's or pay later's mocked look-up. */
typealias MockWalletResponse = WalletResponse

/** A mocked BIN look-up and UPI app list carry the payments SDK's own answers. */
typealias MockBinInfo = BinInfo
typealias MockUpiResponse = UpiAppsResponse

/** A mocked saved-card removal: whether the card was removed (true when not given), or its error. */
class DeleteCardResponse(error: Error?, data: Boolean?) : ResponsePayload<Boolean>(error, data)

/**
 * Where a mocked payment screen's result goes: the React screen's activity-result listener, which
 * the payment module sets for each payment that opens a screen.
 */
object ActivityResultHolder {
    /**
     * A getter, not a stored value: each read asks ReactActivityHolder, so it reflects whichever
     * listener was set last and may be null.
     */
    val resultCallback: ((Int, Int, Intent?) -> Unit)?
        get() = ReactActivityHolder.getActivityResultListener()
}

/**
 * The mock payments' configuration and answers (mock.MockPaymentProvider). The configuration is
 * the first item on the device's clipboard, Base64 text of a JSON list of entries, each
 * {"instrument", "action", "identifier", "response": {"error": {"code", "message"}, "data"}};
 * a configuration that is no such list mocks nothing.
 */
object MockPaymentHelper {

    /**
     * Nothing is cached: every call reads the clipboard again, so the configuration follows
     * whatever was copied most recently.
     */
    fun mockConfig(): String = readClipboardText()

    // Reads the first clipboard item and decodes it as Base64 text.
    fun readClipboardText(): String {
        // Resolves the React context on every call; with no live context or no current
        // activity, this returns the literal "context null" rather than throwing.
        val context =
            Dream11ReactBridge.reactContextRef().get() as ReactApplicationContext?
        context?.currentActivity?.let {
            // The clipboard service is taken from the current activity, not from the application
            // context.
            val clipboardManager = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboardManager.hasPrimaryClip()) {
                clipboardManager.primaryClip?.let { clipData ->
                    if (clipData.itemCount > 0) {
                        val item: ClipData.Item = clipData.getItemAt(0)

                        // Only the first clip item is read, and it must be valid Base64;
                        // Base64.decode throws IllegalArgumentException on bad input, and that
                        // exception is not caught here.
                        return String(
                            Base64.decode(item.text.toString(), Base64.DEFAULT),
                            Charsets.UTF_8
                        )

                    }
                }
            }
            // Reached when there is no primary clip or the clip has zero items, so callers get
            // the sentinel "no value" instead of an empty string.
            return "no value"
        }
        return "context null"
    }

    /**
     * With no error given, this falls back to code "404" and the message "Response not found";
     * returnIntent uses the same fallback.
     */
    fun errorResponse(error: ErrorResult? = null) = Response.Error(
        error ?: ErrorResult(
            "404",
            "Response not found"
        )
    )

    /**
     * The Intent carries no data, only the error passed to getReturnIntent.
     */
    fun returnIntent(error: ErrorResult? = null): Intent? =
        getReturnIntent(
            null, error ?: ErrorResult(
                "404", "Response not found"
            )
        )

    /**
     * The data-only counterpart: getReturnIntent gets the data and no error.
     */
    fun <T> intentFor(data: T): Intent? = getReturnIntent(data, null)

    fun <T> success(data: T) = Response.Complete(data)

    /**
     * Always a success with AvailabilityCode.SUCCESS, and isAvailable is copied from the app; only
     * the name decides the UPI value.
     */
    fun upiAvailabilityResponse(upiApp: D11PaymentManager.UPIApp) = success(
        UpiAvailability(
            upi = when (try {
                // valueOf throws for a name that has no DepositChannel constant; catching it turns
                // that into null, which the else branch maps to UPI_ERROR along with every other
                // channel.
                DepositChannel.valueOf(upiApp.appName)
            } catch (e: IllegalArgumentException) {
                null
            }) {
                DepositChannel.GOOGLEPAY -> UPI.GPAY
                DepositChannel.PHONEPE -> UPI.PHONEPE
                else -> UPI.UPI_ERROR
            },
            isAvailable = upiApp.isAvailable,
            message = AvailabilityCode.SUCCESS
        )
    )

    fun parseMocks(config: String): List<MockEntry<*>> {
        // Text that fails to parse or is not a JSON array, including the sentinels
        // readClipboardText returns, gives an empty list, so nothing is mocked.
        val entries = runCatching { JsonParser.parseString(config).asJsonArray }.getOrNull() ?: return emptyList()
        return entries.map { element ->
            val entry = element.asJsonObject
            // valueOf needs the exact constant name; an unknown or missing instrument or action
            // throws out of parseMocks, so one such entry fails the whole list instead of being
            // skipped.
            val instrument = Instrument.valueOf(entry.get("instrument").asString)
            val action = InstrumentAction.valueOf(entry.get("action").asString)
            // The identifier is optional: when it is absent or JSON null the key is null,
            // otherwise it is the element's string form, so 123 becomes "123".
            val identifier = entry.get("identifier")?.takeIf { !it.isJsonNull }?.asString
            MockEntry(instrument, action, identifier, payload(instrument, action, entry.get("response")))
        }
    }

    /** The answer with its data read as the type that the mocked payment way answers with. */
    private fun payload(instrument: Instrument, action: InstrumentAction, response: JsonElement?): MockResponse<*> {
        val gson = Gson()
        // A response that is absent or is not a JSON object is treated as empty, which gives a
        // payload with neither error nor data.
        val body = response?.takeIf { it.isJsonObject }?.asJsonObject
        // Gson.fromJson returns null for a null element, so a missing error or data leaves that
        // part null.
        val error = gson.fromJson(body?.get("error"), ResponsePayload.Error::class.java)
        val data = body?.get("data")
        // Handled before the type table because it needs the DeleteCardResponse subclass that
        // cardDeleteResponse takes; the data is read as java.lang.Boolean, so a missing value
        // stays null rather than false.
        if (instrument == Instrument.CARD && action == InstrumentAction.DELETE) {
            return DeleteCardResponse(error, gson.fromJson(data, Boolean::class.javaObjectType))
        }
        // The first matching branch wins: a wallet or pay-later entry uses the wallet type for
        // every action, FETCH_BIN_INFO included, and an unmatched pair is read as plain Any, which
        // gives Gson's maps, lists, doubles and strings.
        val type: Type = when {
            action == InstrumentAction.FETCH && instrument == Instrument.CARD ->
                TypeToken.getParameterized(List::class.java, SavedCardModel::class.java).type
            action == InstrumentAction.FETCH && instrument == Instrument.UPI -> MockUpiResponse::class.java
            instrument == Instrument.WALLET || instrument == Instrument.PAY_LATER -> MockWalletResponse::class.java
            action == InstrumentAction.FETCH_BIN_INFO -> MockBinInfo::class.java
            action == InstrumentAction.CHECK_SHOULD_SHOW_SDK -> D11PaymentManager.UPIApp::class.java
            else -> Any::class.java
        }
        return MockResponse<Any>(error, gson.fromJson(data, type))
    }

    /**
     * An entry that has both an error and data counts as an error.
     */
    fun isError(response: MockResponse<*>) = response.error != null

    /**
     * Used where no mock entry matched; it answers the 404 fallback.
     */
    fun noMockResponse() = errorResponse()

    fun failure(error: ErrorResult) = errorResponse(error)

    fun noMockIntent() = returnIntent()

    /** A screen's result that carries the error, or none when it is null. */
    fun resultIntent(error: ErrorResult?): Intent = getReturnIntent(null, error)

    /**
     * Returns Intent? because intentFor does, unlike the ErrorResult overload, whose result is
     * non-null.
     */
    fun <T> resultIntent(data: T) = intentFor(data)

    /**
     * Missing data gives an unlinked wallet with every other field null; the fourth argument is
     * always null here.
     */
    fun walletDetailsPayload(wallet: Wallet, response: MockResponse<MockWalletResponse>): WalletDetails {
        val data = response.data
        return WalletDetails(
            wallet, data?.isLinked ?: false, data?.balance, null, data?.isTransactionPossible,
            data?.isAccountExist, data?.creditLimit, data?.debitLimit,
        )
    }

    fun walletDetailsResponse(wallet: Wallet, response: MockResponse<MockWalletResponse>): Response<WalletDetails> =
        response.error?.let { errorResponse(ErrorResult(it.code, it.message)) } ?: success(walletDetailsPayload(wallet, response))

    /** The saved cards; none when the entry gives no list. */
    fun savedCardsResponse(cards: List<SavedCardModel>?) = success(cards.orEmpty())

    fun cardDeleteResponse(response: DeleteCardResponse?): Response<Boolean> =
        response?.let { success(it.data ?: true) } ?: noMockResponse()

    fun binInfoResponse(binInfo: MockBinInfo) = success(binInfo)

    fun upiAppsResponse(apps: MockUpiResponse) = success(apps)
}
