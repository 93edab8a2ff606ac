/*
 * Each PaymentService method takes a base64 request and its checksum. Apart from fetchUpiApps,
 * each method forwards them to UpiApi, WalletActions, the AlraLin card client, NetBanking or
 * PayLaterApi, next to one ProgressIndicator call. All methods except linkWallet and fetchBinInfo
 * put that pair inside a TaskRunner.run block on feature.executor. Those two make their calls
 * directly on the caller's thread. The three card methods that take a listener, and
 * checkUpiAvailability, pass their listeners on unwrapped, so those answers never go through
 * ProgressIndicator.until.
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
import com.alralin.nonui.AlraLin
import app.PayLaterHelper as PayLaterApi
import app.UpiHelper as UpiApi

/**
 * Routes each payment call through feature.executor via TaskRunner, pairing it with the
 * ProgressIndicator call its method family uses: overlay for UPI, wallet preparation for wallets,
 * hidden loading for cards, spinner for bank, pay-later preparation for pay later; a call that
 * answers through a listener hands it ProgressIndicator.until, so that its answer clears the progress.
 */
internal class PaymentServiceImpl(private val feature: PaymentFeature) : PaymentService{

    /**
     * Goes to UpiApi.payWithGPay, with the single offerTag wrapped as a one-element list. No
     * listener is taken; requestCode is the only handle passed along for the outcome.
     */
    override fun payWithOffer(activity: Activity, requestCode: Int, base64: String,
                              checkSum: String, offerTag: String) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.showOverlay()
            UpiApi.payWithGPay(activity, base64, checkSum, listOf(offerTag), requestCode)
        }
    }

    /**
     * PhonePe counterpart of payWithOffer: same overlay, same one-element offer list, but sent to
     * UpiApi.payWithPhonePe.
     */
    override fun payWithCoupon(activity: Activity, requestCode: Int, base64: String,
                               checkSum: String, offerTag: String) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.showOverlay()
            UpiApi.payWithPhonePe(activity, base64, checkSum, listOf(offerTag), requestCode)
        }
    }

    /**
     * upiAppName picks the intent app and is forwarded as given. Nothing in this method hides the
     * overlay it shows.
     */
    override fun payWithUpiApp(activity: Activity, requestCode: Int, base64: String,
                               checkSum: String, upiAppName: String) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.showOverlay()
            UpiApi.payWithUpiIntentApp(activity, base64, checkSum, upiAppName, requestCode)
        }
    }

    /**
     * Same flow as payWithUpiApp, but the payer is addressed by the vpa string instead of an
     * installed app.
     */
    override fun payWithVpa(activity: Activity, requestCode: Int, base64: String,
                            checkSum: String, vpa: String) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.showOverlay()
            UpiApi.payWithVpa(activity, base64, checkSum, vpa, requestCode)
        }
    }

    /**
     * base64Request and checksum are accepted but not forwarded; only the context and listener
     * reach UpiApi.getDeviceUpiApps.
     */
    override fun fetchUpiApps(context: Context, base64Request: String, checksum: String,
                              responseListener: ResponseListener<UpiAppsResponse>) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.showOverlay()
            // The overlay appears only once the executor runs this block, which can be after
            // fetchUpiApps has already returned to its caller.
            UpiApi.getDeviceUpiApps(context, ProgressIndicator.until(responseListener))
        }

    }

    override fun fetchWalletDetails(base64: String,checkSum: String, wallet: Wallet,
                                    listener: ResponseListener<WalletDetails>) {

        TaskRunner.run(feature.executor) {
            ProgressIndicator.prepareWallets()
            // Wrapping with until ties the wallet-details reply to the progress started by
            // prepareWallets just above.
            WalletActions.fetchDetails(base64, checkSum, wallet, ProgressIndicator.until(listener))
        }

    }

    override fun payWithWallet(
        activity: Activity, requestCode: Int, base64: String,
        checkSum: String, wallet: Wallet) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.prepareWallets()
            // Uses WalletActions.link with a literal false final argument rather than
            // WalletActions.pay; payWithWalletOffer is the method that reaches pay.
            WalletActions.link(
                activity, requestCode, base64, checkSum, wallet, false
            )
        }
    }

    override fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet,
                              listener: ResponseListener<UnlinkResult>) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.prepareWallets()
            // The unlink result reaches the caller only through the until-wrapped listener.
            WalletActions.unlink(base64, checkSum, wallet, ProgressIndicator.until(listener))
        }

    }

    override fun payWithWalletOffer(activity: Activity, requestCode: Int, base64: String,
                                    checkSum: String, wallet: Wallet, offerTag: String) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.prepareWallets()
            // The offer goes in an ArrayList built with arrayListOf, unlike the UPI methods, which
            // build theirs with listOf.
            WalletActions.pay(activity, requestCode, base64, checkSum, wallet, arrayListOf(offerTag))
        }
    }

    override fun payWithWalletAutoDebit(activity: Activity, requestCode: Int, base64: String,
                                        checkSum: String, wallet: Wallet,
                                        walletBalance: Double,
                                        offerTag: String,
                                        autoDebitListener: ResponseListener<PaymentResult>)
    {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.prepareWallets()
            // This is the only wallet call that takes both launch arguments (activity,
            // requestCode) and a listener. walletBalance is passed on untouched, with no check
            // here.
            WalletActions.payOrAutoDebit(
                activity, requestCode, base64, checkSum, wallet, walletBalance, arrayListOf(offerTag), ProgressIndicator.until(autoDebitListener)
            )
        }
    }

    override fun payWithCard(activity: Activity, requestCode: Int, base64: String,
                             checksum: String, cardDetails: CardDetails,
                             consentType: ConsentType) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.hideLoading()
            // Passes null in the fifth position, between checksum and cardDetails, and forwards
            // consentType unchanged.
            AlraLin.getCard().saveAndPay(
                activity, requestCode, base64, checksum, null, cardDetails, consentType)
        }
    }

    override fun payWithCvvToken(activity: Activity, requestCode: Int, base64: String,
                                 checkSum: String,  cvv: String, cardToken: String,
                                 consentType: ConsentType) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.hideLoading()
            // cvv and cardToken identify the saved card. The last three arguments are always null
            // from this path.
            AlraLin.getCard().payWithSavedCard(
                activity, requestCode, base64, checkSum, cvv, cardToken, consentType, null, null, null
            )
        }
    }

    override fun fetchSavedCards(base64: String,checkSum: String,
                                 listener: ResponseListener<List<SavedCardModel>>) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.hideLoading()
            // The listener is handed over raw, so the saved-card list arrives without passing
            // through ProgressIndicator.until.
            AlraLin.getCard().getSavedCards(base64, checkSum, listener)
        }
    }

    override fun removeSavedCard(base64: String,checkSum: String, token : String,
                                 listener: ResponseListener<Boolean>){
        TaskRunner.run(feature.executor) {
            ProgressIndicator.hideLoading()
            // token selects the card to delete. The Boolean reply goes straight to the caller's
            // listener.
            AlraLin.getCard().delete(base64, checkSum, token,listener)
        }

    }

    /**
     * Unlike the other launch methods, requestCode comes last here, matching the argument order of
     * NetBanking.startNetBanking.
     */
    override fun payWithBank(activity: Activity,base64: String,
                             checkSum: String,bankCode: String, requestCode: Int) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.showSpinner()
            NetBanking.startNetBanking(activity, base64, checkSum, bankCode, requestCode)
        }
    }

    /**
     * base64 and checkSum are the only nullable request arguments in this class and are forwarded
     * as they are. This method makes no ProgressIndicator call.
     */
    override fun checkUpiAvailability(
        upi: UPI,
        base64: String?,
        checkSum: String?,
        listener: ResponseListener<UpiAvailability>
    ) {
        TaskRunner.run(feature.executor) {
            UpiApi.checkUpiAvailability(upi, base64, checkSum, listener)
        }
    }

    override fun payWithPayLater(activity: Activity, requestCode: Int,
                                 base64: String, checkSum: String, payLaterVendor: PayLaterEnum) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.preparePayLater()
            // The fifth argument is always null from this path; payLaterVendor is passed last.
            PayLaterApi.startPayLaterActivity(activity, requestCode, base64, checkSum, null, payLaterVendor)
        }
    }

    override fun fetchPayLaterDetails(base64: String, checkSum: String,
                                      listener: ResponseListener<PayLaterAvailbilityDetails>,
                                      ple: PayLaterEnum?) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.preparePayLater()
            // A null ple falls back to LAZY_PAY. For example, fetchPayLaterDetails(b, c, l, null)
            // checks eligibility for PayLaterEnum.LAZY_PAY.
            PayLaterApi.checkEligibility(base64, checkSum, ProgressIndicator.until(listener), ple ?: PayLaterEnum.LAZY_PAY)
        }
    }

    override fun verifyPayment(base64: String, checkSum: String,
                               listener: ResponseListener<PaymentResult>) {
        TaskRunner.run(feature.executor) {
            ProgressIndicator.preparePayLater()
            // Verification goes through PayLaterApi.autoDebit, and its PaymentResult answer passes
            // through until.
            PayLaterApi.autoDebit(base64, checkSum, ProgressIndicator.until(listener))
        }
    }

    override fun checkPayLaterAvailability(base64: String, checkSum: String,
                                           listener: ResponseListener<Boolean>,
                                           payLaterVendor: PayLaterEnum) {

        TaskRunner.run(feature.executor) {
            ProgressIndicator.preparePayLater()
            // Calls PayLaterApi.unLink with the given vendor and passes back its Boolean answer
            // through until.
            PayLaterApi.unLink(base64, checkSum, ProgressIndicator.until(listener), payLaterVendor)
        }
    }

    override fun linkWallet(activity: Activity, requestCode: Int,
                            base64: String, checkSum: String, walletInfo: DreamXWalletInfo) {
        // Runs on the calling thread with no TaskRunner, so prepareWallets and onboard execute
        // before linkWallet returns.
        ProgressIndicator.prepareWallets()
        WalletActions.onboard(activity, requestCode, base64, checkSum, walletInfo)
    }

    override fun fetchBinInfo(base64: String, checkSum: String, cardNumber : String,
                              paymentFlow : BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>) {
        // Also runs on the calling thread. cardNumber and paymentFlow go to getBinInfo unchanged,
        // and the listener is not wrapped.
        ProgressIndicator.hideLoading()
        AlraLin.getCard().getBinInfo(base64, checkSum, cardNumber, paymentFlow, listener)
    }
}
