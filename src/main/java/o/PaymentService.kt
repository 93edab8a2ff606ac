/*
 * Splits into screen calls, which take an Activity and a requestCode, and lookups or changes,
 * which take a ResponseListener. Nearly every call takes the signed request as a base64 String
 * with its checksum, then the specific choice: offer tag, UPI app, vpa, wallet, card, bank code or
 * pay-later vendor. Every method returns Unit, so no result comes back from the call itself.
 */
package o

import android.app.Activity
import android.content.Context
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails

/**
 * The app's payment façade (PaymentServiceImpl): each payment way of the payments SDK, started
 * for a base64 request and its checksum. A call that opens a payment screen answers in the
 * activity's onActivityResult under requestCode; the others answer through their listener.
 */
interface PaymentService {
    /**
     * payWithOffer and payWithCoupon take identical arguments, so only the method name chooses
     * between offer and coupon.
     */
    fun payWithOffer(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)
    fun payWithCoupon(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)
    fun payWithUpiApp(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiAppName: String)
    fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String)
    /**
     * fetchUpiApps alone takes a Context rather than an Activity, and it takes no requestCode.
     */
    fun fetchUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>)
    fun fetchWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>)
    fun payWithWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet)
    fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>)
    fun payWithWalletOffer(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String)
    /**
     * The only call taking both a requestCode and a listener; walletBalance and offerTag come
     * before the listener.
     */
    fun payWithWalletAutoDebit(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet,
                               walletBalance: Double, offerTag: String, autoDebitListener: ResponseListener<PaymentResult>)
    fun payWithCard(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType)
    fun payWithCvvToken(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType)
    fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>)
    fun removeSavedCard(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean>)
    /**
     * payWithBank puts requestCode last, after bankCode, while the other screen calls take it
     * right after the activity.
     */
    fun payWithBank(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int)
    /**
     * The one call whose base64 and checksum may be null; the UPI choice comes first.
     */
    fun checkUpiAvailability(upi: UPI, base64: String?, checkSum: String?, listener: ResponseListener<UpiAvailability>)
    fun payWithPayLater(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum)
    /**
     * Both pay-later lookups take the listener before the vendor, and here the vendor may be null.
     */
    fun fetchPayLaterDetails(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, ple: PayLaterEnum?)
    fun verifyPayment(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>)
    /**
     * Answers with a Boolean through the listener rather than the details that
     * fetchPayLaterDetails gives.
     */
    fun checkPayLaterAvailability(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum)
    fun linkWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo)
    /**
     * cardNumber and paymentFlow come before the listener that receives the BinInfo.
     */
    fun fetchBinInfo(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>)
}
