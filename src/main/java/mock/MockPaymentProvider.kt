/*
 * Answers PaymentProvider calls from configured mock entries rather than from a real payment flow.
 * Each operation except linkWallet looks up one entry by instrument, action and an optional key
 * through findRegion, then branches on MockPaymentHelper.isError. Operations that take a
 * ResponseListener answer through onEvent with a success, failure or no-mock response.
 * Activity-style operations send (requestCode, resultCode, Intent) to
 * ActivityResultHolder.resultCallback, using -1 (Activity.RESULT_OK) for success and 0
 * (Activity.RESULT_CANCELED) otherwise, so nothing is reported when that callback is unset. If an
 * entry is flagged as an error but has no error object, most operations report the no-mock result
 * instead.
 */
package mock

import android.app.Activity
import android.content.Context
import com.app.dream11.react.D11PaymentManager
import com.alralin.commons.ErrorResult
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
import unnamed.InstrumentAction
import o.runBlockForResult

/**
 * Every override except linkWallet follows the same steps: look up an entry, test isError, then
 * report to a listener or to ActivityResultHolder. A new operation can copy one of them and change
 * the instrument, action and key.
 */
class MockPaymentProvider : PaymentProvider {
    /**
     * Read once, when the provider is built. findRegion passes this same value to
     * MockPaymentHelper.parseMocks on each lookup, so a later mockConfig value is only seen by a
     * new MockPaymentProvider.
     */
    private val instrumentName: String = MockPaymentHelper.mockConfig()

    override fun fetchWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>) {
        runBlockForResult {
            // The key is wallet.name, compared ignoring case. For example, a wallet named "ABC"
            // matches an entry whose identifier is "abc".
            val region = findRegion(unnamed.Instrument.WALLET, InstrumentAction.FETCH, wallet.name)
            if (region != null) {
                // The generic cast is unchecked. Because of erasure only MockResponse itself is
                // verified here, not the MockWalletResponse payload type.
                val result = region.response as MockResponse<MockWalletResponse>
                // This branch does not call isError, so walletDetailsResponse receives the entry's
                // whole response, whether or not it is flagged as an error.
                listener.onEvent(MockPaymentHelper.walletDetailsResponse(wallet, result))
            } else {
                listener.onEvent(MockPaymentHelper.noMockResponse())
            }
        }
    }

    override fun payWithWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet) {
        runBlockForResult {
            // The try covers the lookup, the cast and the intent building. Any Exception raised
            // there becomes a cancelled result with noMockIntent instead of leaving this method.
            try {
                // Wallet payment reads LINK entries. The other wallet operations in this class
                // read FETCH entries.
                val region = findRegion(unnamed.Instrument.WALLET, InstrumentAction.LINK, wallet.name)
                if (region != null) {
                    if (MockPaymentHelper.isError(region.response)) {
                        ActivityResultHolder.resultCallback?.let {
                            // The error may be null. In that case resultIntent receives null here,
                            // while the other pay methods switch to noMockIntent for that case.
                            val errorResult = region.response.error
                            // 0 is Activity.RESULT_CANCELED. The intent carries the configured
                            // error code and message.
                            it.invoke(requestCode, 0,
                                MockPaymentHelper.resultIntent(
                                    errorResult?.let { error ->
                                        ErrorResult(error.code, error.message)
                                    }
                                ))
                        }
                    } else {
                        ActivityResultHolder.resultCallback?.let {
                            // -1 is Activity.RESULT_OK. The payload is built from the wallet
                            // together with the entry's response, cast the same unchecked way as
                            // in fetchWalletDetails.
                            it.invoke(requestCode, -1,
                                MockPaymentHelper.resultIntent(MockPaymentHelper.walletDetailsPayload(wallet, region.response as MockResponse<MockWalletResponse>)))
                        }
                    }
                } else {
                    // There is no LINK entry for this wallet name, so the result is cancelled with
                    // the no-mock intent.
                    ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, 0,
                            MockPaymentHelper.noMockIntent())
                    }
                }
            } catch (e: Exception) {
                ActivityResultHolder.resultCallback?.let {
                    it.invoke(requestCode, 0,
                        MockPaymentHelper.noMockIntent())
                }
            }
        }
    }

    override fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>) {
        runBlockForResult {
            // Unlinking uses the wallet's FETCH entry, not an UNLINK entry. One entry therefore
            // configures both fetchWalletDetails and this call for the same wallet.
            val region = findRegion(unnamed.Instrument.WALLET, InstrumentAction.FETCH, wallet.name)

            if (region != null) {
                if (!MockPaymentHelper.isError(region.response)) {
                    // Success carries a fixed message, and the entry's data is never read.
                    listener.onEvent(MockPaymentHelper.success(UnlinkResult("unlink successful")))
                } else {
                    val errorResult = region.response.error
                    // An error-flagged entry without an error object is reported as no mock rather
                    // than as a failure.
                    errorResult?.let {
                        listener.onEvent(MockPaymentHelper.failure(ErrorResult(it.code, it.message)))
                    } ?: listener.onEvent(MockPaymentHelper.noMockResponse())
                }
            } else {
                listener.onEvent(MockPaymentHelper.noMockResponse())
            }
        }
    }

    override fun payWithWalletOffer(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String) {
        runBlockForResult {
            val walletName = wallet.name

            // offerTag plays no part in the lookup. Only the wallet name and the FETCH action
            // select the entry.
            val region = findRegion(unnamed.Instrument.WALLET, InstrumentAction.FETCH, walletName)
            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    // When resultCallback is null, the inner let yields null, so the elvis branch
                    // is evaluated too. That branch reads the same null callback, so nothing is
                    // sent.
                    errorResult?.let {
                        ActivityResultHolder.resultCallback?.let {
                            it.invoke(requestCode, 0,
                                MockPaymentHelper.resultIntent(
                                    ErrorResult(errorResult.code, errorResult.message)))
                        }
                    } ?: ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, 0,
                            MockPaymentHelper.noMockIntent())
                    }
                } else {
                    ActivityResultHolder.resultCallback?.let {
                        // Success ignores the entry's data. resultIntent(true) is the whole
                        // payload.
                        it.invoke(requestCode, -1,
                            MockPaymentHelper.resultIntent(true))
                    }
                }
            } else {
                ActivityResultHolder.resultCallback?.let {
                    it.invoke(requestCode, 0,
                        MockPaymentHelper.noMockIntent())
                }
            }
        }
    }

    /**
     * Pay with a wallet.
     *
     * @param activity     activity.
     * @param requestCode  activity request code.
     * @param base64       base64.
     * @param checkSum     checksum.
     * @param wallet       wallet type.
     * @param amount       amount.
     * @param offerTag     offer tag.
     * @param listner      payment listener.
     */
    override fun payWithWalletAutoDebit(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, amount: Double, offerTag: String, listner: ResponseListener<PaymentResult>) {
        // amount and offerTag do not affect the outcome; only the wallet's FETCH entry does. A
        // success is a PaymentResult whose nine fields are all null.
        runBlockForResult {

            val region = findRegion(unnamed.Instrument.WALLET, InstrumentAction.FETCH, wallet.name)

            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        listner.onEvent(MockPaymentHelper.failure(ErrorResult(errorResult.code, errorResult.message)))
                    } ?: listner.onEvent(MockPaymentHelper.noMockResponse())
                } else {
                    listner.onEvent(MockPaymentHelper.success(PaymentResult(null,  null, null, null, null, null, null, null, null)))
                }
            } else {
                listner.onEvent(MockPaymentHelper.noMockResponse())
            }
        }
    }



    override fun payWithCard(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType) {
        runBlockForResult {

            // The key is null, so the first CARD / SAVE_AND_PAY entry is used whatever its
            // identifier. Card details and consent type never choose between entries.
            val region = findRegion(unnamed.Instrument.CARD, InstrumentAction.SAVE_AND_PAY, null)

            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        ActivityResultHolder.resultCallback?.let {
                            // The result is cancelled (0), with an intent holding the configured
                            // code and message.
                            it.invoke(requestCode, 0,
                                MockPaymentHelper.resultIntent(
                                    ErrorResult(errorResult.code, errorResult.message)))
                        }
                    } ?: ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, 0,
                            MockPaymentHelper.noMockIntent())
                    }
                } else {
                    // Success (-1) sends the same fixed payload as the other pay methods and
                    // ignores the entry's data.
                    ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, -1,
                            MockPaymentHelper.resultIntent(true))
                    }
                }
            } else {
                ActivityResultHolder.resultCallback?.let {
                    it.invoke(requestCode, 0,
                        MockPaymentHelper.noMockIntent())
                }
            }
        }
    }

    override fun payWithCvvToken(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType) {
        runBlockForResult {


            // The card token is the key, so each token can be given its own outcome. The cvv is
            // not read.
            val region = findRegion(unnamed.Instrument.CARD, InstrumentAction.PAY, cardToken)

            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        ActivityResultHolder.resultCallback?.let {
                            it.invoke(requestCode, 0,
                                MockPaymentHelper.resultIntent(
                                    ErrorResult(errorResult.code, errorResult.message)))
                        }
                    } ?: ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, 0,
                            MockPaymentHelper.noMockIntent())
                    }
                } else {
                    ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, -1,
                            MockPaymentHelper.resultIntent(true))
                    }
                }
            } else {
                ActivityResultHolder.resultCallback?.let {
                    it.invoke(requestCode, 0,
                        MockPaymentHelper.noMockIntent())
                }
            }
        }
    }

    override fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>) {
        runBlockForResult {


            // With a null key, the first CARD FETCH entry supplies the saved-card list.
            val region = findRegion(unnamed.Instrument.CARD, InstrumentAction.FETCH, null)

            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        listener.onEvent(MockPaymentHelper.failure(ErrorResult(errorResult.code, errorResult.message)))
                    } ?: listener.onEvent(MockPaymentHelper.noMockResponse())
                } else {
                    // The safe cast gives savedCardsResponse null when data is not a List. Element
                    // types are not checked at this point because of erasure.
                    listener.onEvent(MockPaymentHelper.savedCardsResponse(region.response.data as? List<SavedCardModel>))
                }
            } else {
                listener.onEvent(MockPaymentHelper.noMockResponse())
            }
        }
    }

    override fun removeSavedCard(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean>) {
        runBlockForResult {


            // The token is the key, so deleting different tokens can succeed or fail
            // independently.
            val region = findRegion(unnamed.Instrument.CARD, InstrumentAction.DELETE, token)

            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        listener.onEvent(MockPaymentHelper.failure(ErrorResult(errorResult.code, errorResult.message)))
                    } ?: listener.onEvent(MockPaymentHelper.noMockResponse())
                } else {
                    // Here the whole response, not its data field, is tried as a
                    // DeleteCardResponse. Any other type passes null to cardDeleteResponse.
                    listener.onEvent(MockPaymentHelper.cardDeleteResponse(region.response as? DeleteCardResponse))
                }
            } else {
                listener.onEvent(MockPaymentHelper.noMockResponse())
            }
        }
    }

    override fun fetchBinInfo(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>) {
        runBlockForResult {



            // Neither cardNumber nor paymentFlow affects the lookup, so every card number gets the
            // first FETCH_BIN_INFO entry.
            val region = findRegion(unnamed.Instrument.CARD, InstrumentAction.FETCH_BIN_INFO, null)

            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        listener.onEvent(MockPaymentHelper.failure(ErrorResult(errorResult.code, errorResult.message)))
                    } ?: listener.onEvent(MockPaymentHelper.noMockResponse())
                } else {
                    // The entry's data must be a MockBinInfo. The hard cast throws for null or any
                    // other type instead of reaching the listener.
                    listener.onEvent(MockPaymentHelper.binInfoResponse(region.response.data as MockBinInfo))
                }
            } else {
                listener.onEvent(MockPaymentHelper.noMockResponse())
            }
        }
    }

    override fun payWithBank(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int) {
        runBlockForResult {


            // bankCode is not part of the key, so all banks share the first NET_BANKING PAY entry.
            val region = findRegion(unnamed.Instrument.NET_BANKING, InstrumentAction.PAY, null)

            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        ActivityResultHolder.resultCallback?.let {
                            it.invoke(requestCode, 0,
                                MockPaymentHelper.resultIntent(
                                    ErrorResult(errorResult.code, errorResult.message)))
                        }
                    } ?: ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, 0,
                            MockPaymentHelper.noMockIntent())
                    }
                } else {
                    ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, -1,
                            MockPaymentHelper.resultIntent(true))
                    }
                }
            } else {
                ActivityResultHolder.resultCallback?.let {
                    it.invoke(requestCode, 0,
                        MockPaymentHelper.noMockIntent())
                }
            }
        }
    }

    override fun payWithCoupon(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) {
        runBlockForResult {
            // Coupon payments always use the UPI PAY entry keyed "PHONEPE". An entry with that
            // identifier therefore also answers payWithUpiApp and payWithVpa when they are called
            // with a name equal to it ignoring case.
            val upiAppName = "PHONEPE"
            val region = findRegion(unnamed.Instrument.UPI, InstrumentAction.PAY, upiAppName)
            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        ActivityResultHolder.resultCallback?.let {
                            it.invoke(requestCode, 0,
                                MockPaymentHelper.resultIntent(
                                    ErrorResult(errorResult.code, errorResult.message)))
                        }
                    } ?: ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, 0,
                            MockPaymentHelper.noMockIntent())
                    }
                } else {
                    ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, -1,
                            MockPaymentHelper.resultIntent(true))
                    }
                }
            } else {
                ActivityResultHolder.resultCallback?.let {
                    it.invoke(requestCode, 0,
                        MockPaymentHelper.noMockIntent())
                }
            }
        }
    }

    override fun payWithOffer(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) {
        runBlockForResult {
            // Offer payments use the fixed key "GOOGLEPAY" in the same way, so they share an entry
            // with any UPI PAY call whose key equals it ignoring case.
            val upiAppName = "GOOGLEPAY"
            val region = findRegion(unnamed.Instrument.UPI, InstrumentAction.PAY, upiAppName)
            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        ActivityResultHolder.resultCallback?.let {
                            it.invoke(requestCode, 0,
                                MockPaymentHelper.resultIntent(
                                    ErrorResult(errorResult.code, errorResult.message)))
                        }
                    } ?: ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, 0,
                            MockPaymentHelper.noMockIntent())
                    }
                } else {
                    ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, -1,
                            MockPaymentHelper.resultIntent(true))
                    }
                }
            } else {
                ActivityResultHolder.resultCallback?.let {
                    it.invoke(requestCode, 0,
                        MockPaymentHelper.noMockIntent())
                }
            }
        }
    }

    override fun payWithUpiApp(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiAppName: String) {
        runBlockForResult {
            // The app name is compared with entry identifiers ignoring case. For example,
            // "googlepay" selects the same entry that payWithOffer uses.
            val region = findRegion(unnamed.Instrument.UPI, InstrumentAction.PAY, upiAppName)
            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        ActivityResultHolder.resultCallback?.let {
                            it.invoke(requestCode, 0,
                                MockPaymentHelper.resultIntent(
                                    ErrorResult(errorResult.code, errorResult.message)))
                        }
                    } ?: ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, 0,
                            MockPaymentHelper.noMockIntent())
                    }
                } else {
                    ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, -1,
                            MockPaymentHelper.resultIntent(true))
                    }
                }
            } else {
                ActivityResultHolder.resultCallback?.let {
                    it.invoke(requestCode, 0,
                        MockPaymentHelper.noMockIntent())
                }
            }
        }
    }

    override fun checkUpiAvailability(upi: UPI, base64: String?, checkSum: String?, listener: ResponseListener<UpiAvailability>) {
        runBlockForResult {


            // The key is the name of the deposit channel that D11PaymentManager.toDepositChannel
            // returns for upi. If that is null, the first UPI CHECK_SHOULD_SHOW_SDK entry matches
            // whatever its identifier.
            val region = findRegion(unnamed.Instrument.UPI, InstrumentAction.CHECK_SHOULD_SHOW_SDK, D11PaymentManager.toDepositChannel(upi)?.name)

            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        listener.onEvent(MockPaymentHelper.failure(ErrorResult(errorResult.code, errorResult.message)))
                    } ?: listener.onEvent(MockPaymentHelper.noMockResponse())
                } else {
                    // The entry's data must be a D11PaymentManager.UPIApp, otherwise the cast
                    // throws.
                    listener.onEvent(MockPaymentHelper.upiAvailabilityResponse(region.response.data as D11PaymentManager.UPIApp))
                }
            } else {
                listener.onEvent(MockPaymentHelper.noMockResponse())
            }
        }
    }

    override fun fetchUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>) {
        runBlockForResult {



            // base64Request and checksum are not used. The first UPI FETCH entry supplies the app
            // list.
            val region = findRegion(unnamed.Instrument.UPI, InstrumentAction.FETCH, null)

            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        responseListener.onEvent(MockPaymentHelper.failure(ErrorResult(errorResult.code, errorResult.message)))
                    } ?: responseListener.onEvent(MockPaymentHelper.noMockResponse())
                } else {
                    // The entry's data must be a MockUpiResponse, otherwise the cast throws.
                    responseListener.onEvent(MockPaymentHelper.upiAppsResponse(region.response.data as MockUpiResponse))
                }
            } else {
                responseListener.onEvent(MockPaymentHelper.noMockResponse())
            }
        }
    }

    override fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String) {
        runBlockForResult {
            // VPAs share UPI PAY entries with app names. An entry whose identifier equals the VPA,
            // ignoring case, configures this call.
            val region = findRegion(unnamed.Instrument.UPI, InstrumentAction.PAY, vpa)
            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        ActivityResultHolder.resultCallback?.let {
                            it.invoke(requestCode, 0,
                                MockPaymentHelper.resultIntent(
                                    ErrorResult(errorResult.code, errorResult.message)))
                        }
                    } ?: ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, 0,
                            MockPaymentHelper.noMockIntent())
                    }
                } else {
                    ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, -1,
                            MockPaymentHelper.resultIntent(true))
                    }
                }
            } else {
                ActivityResultHolder.resultCallback?.let {
                    it.invoke(requestCode, 0,
                        MockPaymentHelper.noMockIntent())
                }
            }
        }
    }

    /**
     * There is no lookup and no callback, so a caller waiting on requestCode receives nothing from
     * this method.
     */
    override fun linkWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo) {
        // Not mocked.
    }

    override fun fetchPayLaterDetails(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, payLaterVendor: PayLaterEnum?) {
        runBlockForResult {




            // A null vendor gives a null key, so the first PAY_LATER FETCH entry matches whatever
            // its identifier.
            val region = findRegion(unnamed.Instrument.PAY_LATER, InstrumentAction.FETCH, payLaterVendor?.name)
            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        listener.onEvent(MockPaymentHelper.failure(ErrorResult(errorResult.code, errorResult.message)))
                    } ?: listener.onEvent(MockPaymentHelper.noMockResponse())
                } else {
                    // Pay-later data is read as a MockWalletResponse, and missing flags become
                    // false. For example, isEligible true with isLinked null gives details (true,
                    // false).
                    val result  = region.response.data as MockWalletResponse
                    listener.onEvent(MockPaymentHelper.success(PayLaterAvailbilityDetails(result.isEligible ?: false, result.isLinked ?: false)))
                }
            } else {
                listener.onEvent(MockPaymentHelper.noMockResponse())
            }
        }
    }


    /**
     * Link a pay later vendor.
     *
     * @param activity activity.
     * @param requestCode activity request code.
     * @param base64 base64.
     * @param checkSum  checksum.
     * @param payLaterVendor  pay later vendor.
     */
    override fun payWithPayLater(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum) {
        runBlockForResult {



            // The vendor name is the key on PAY_LATER LINK entries, compared ignoring case.
            val region = findRegion(unnamed.Instrument.PAY_LATER, InstrumentAction.LINK, payLaterVendor.name)

            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        ActivityResultHolder.resultCallback?.let {
                            it.invoke(requestCode, 0,
                                MockPaymentHelper.resultIntent(
                                    ErrorResult(errorResult.code, errorResult.message)))
                        }
                    } ?: ActivityResultHolder.resultCallback?.let {
                        // On every path except the one with an error object, the intent is null.
                        // Callers must tell the outcome from the result code alone: -1 for
                        // success, 0 otherwise.
                        it.invoke(requestCode, 0,
                            null)
                    }
                } else {
                    ActivityResultHolder.resultCallback?.let {
                        it.invoke(requestCode, -1, null)
                    }
                }
            } else {
                ActivityResultHolder.resultCallback?.let {
                    it.invoke(requestCode, 0,
                        null)
                }
            }
        }
    }

    /**
     * Pay with pay later.
     *
     * @param base64 base64.
     * @param checkSum checksum.
     * @param listener payment listener.
     */
    override fun verifyPayment(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>) {
        runBlockForResult {


            // Verification reads the PAY_LATER PAY entry with no key, so it is the same for every
            // vendor.
            val region = findRegion(unnamed.Instrument.PAY_LATER, InstrumentAction.PAY, null)

            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        listener.onEvent(MockPaymentHelper.failure(ErrorResult(errorResult.code, errorResult.message)))
                    } ?: listener.onEvent(MockPaymentHelper.noMockResponse())
                } else {
                    // A success is an all-null PaymentResult, as in payWithWalletAutoDebit.
                    listener.onEvent(MockPaymentHelper.success(PaymentResult(null, null, null, null, null, null, null, null, null)))
                }
            } else {
                listener.onEvent(MockPaymentHelper.noMockResponse())
            }
        }
    }



    /**
     * Unlink instrument.
     *
     * @param base64 base64.
     * @param checkSum checksum.
     * @param listener result listener.
     * @param payLaterVendor pay later vendor.
     */
    override fun checkPayLaterAvailability(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum) {
        runBlockForResult {


            // Availability comes from the first PAY_LATER UNLINK entry. payLaterVendor is not part
            // of the lookup.
            val region = findRegion(unnamed.Instrument.PAY_LATER, InstrumentAction.UNLINK, null)

            if (region != null) {
                if (MockPaymentHelper.isError(region.response)) {
                    val errorResult = region.response.error
                    errorResult?.let {
                        listener.onEvent(MockPaymentHelper.failure(ErrorResult(errorResult.code, errorResult.message)))
                    } ?: listener.onEvent(MockPaymentHelper.noMockResponse())
                } else {
                    // Success always reports true and does not read the entry's data.
                    listener.onEvent(MockPaymentHelper.success(true))
                }
            } else {
                listener.onEvent(MockPaymentHelper.noMockResponse())
            }
        }
    }



    // First configured mock for the instrument and action; when a key is given it must match case-insensitively.
    private fun findRegion(instrument: unnamed.Instrument, instrumentAction: InstrumentAction, filterRegex: String?): MockEntry<*>? {
        // parseMocks runs on every lookup. The order of its result decides which entry wins when
        // several match.
        MockPaymentHelper.parseMocks(instrumentName).forEach { element ->
            val elementRegion = element as MockEntry<*>
            // Both instrument and action must be equal. Entries for any other pair are skipped.
            if (elementRegion.instrument == instrument && elementRegion.action == instrumentAction) {
                if (filterRegex != null) {
                    // The key is compared with equals(ignoreCase = true), not as a pattern. "Upi"
                    // matches "UPI", but "U.*" only matches an identifier spelled exactly that
                    // way.
                    if (elementRegion.identifier.equals(filterRegex, ignoreCase = true)) {
                        return elementRegion
                    }
                } else {
                    // With a null key, the first entry for the pair wins whatever its identifier.
                    return elementRegion
                }
            }
        }
        // No entry matched. Callers turn this into noMockResponse or noMockIntent, except
        // payWithPayLater, which sends a cancelled result with a null intent.
        return null
    }
}
