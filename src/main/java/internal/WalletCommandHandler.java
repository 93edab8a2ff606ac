/*
 * Routes wallet operations down one of two paths. Link and charge build an intent with
 * WalletActivity.Companion.createIntent and start it for a result, so their outcome comes back as
 * an activity result under the caller's request code. Every other operation gets a per-wallet
 * handler from createHandler, asks it for one capability and hands it the ResponseListener. Except
 * in fetchDetails, a missing handler or capability sends the listener a Response.Error with code
 * FE005. autoDebit picks a path through isAutoDebitAllowed, and the class keeps no state between
 * calls.
 */
package internal;

import android.app.Activity;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.constants.Constants;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.wallets.WalletActivity;
import com.alralin.wallets.models.WalletFlow;

import app.PhonePeWallet;
import o.DefaultWalletFlow;
import o.MobikwikWalletManager;
import o.WalletDetailsCallback;

import java.util.ArrayList;
import java.util.List;

public final class WalletCommandHandler {

    /**
     * The only instance, since the constructor is private. It has no fields, so concurrent callers
     * share nothing through it.
     */
    public static final WalletCommandHandler INSTANCE = new WalletCommandHandler();

    private WalletCommandHandler() {
    }

    /**
     * Starts the LINK_ACCOUNT screen with no list, extra info or amount. No listener is involved:
     * the outcome arrives in the activity's onActivityResult under requestCode.
     */
    public final void linkAccount(final Activity activity,
                                  final int requestCode,
                                  final Wallet wallet,
                                  final String base64Request,
                                  final String checksum) {
        startWalletActivity(
                activity,
                requestCode,
                base64Request,
                checksum,
                WalletFlow.LINK_ACCOUNT,
                wallet,
                (List<String>) null,
                (String) null,
                (Double) null
        );
    }

    // Bits set in defaultsMask replace the matching optional arguments with null.
    public static void chargeWithDefaults(final WalletCommandHandler walletCommandHandler,
                                          final Activity activity, final int requestCode,
                                          final String extraInfo, final Wallet wallet,
                                          final String base64Request, final String checksum,
                                          final List<String> list, final Double amount,
                                          final int defaultsMask) {
        // Only bits 4 and 128 are tested. A mask of 4, which autoDebit uses, nulls extraInfo and
        // keeps amount. A mask of 132 nulls both. The wallet, request, checksum and list always
        // pass through unchanged.
        charge(
                activity,
                requestCode,
                (defaultsMask & 4) != 0 ? null : extraInfo,
                wallet,
                base64Request,
                checksum,
                list,
                (defaultsMask & 128) != 0 ? null : amount
        );
    }

    /**
     * Starts the CHARGE flow. Unlike linkAccount, it forwards the list, extra info and amount to
     * the screen.
     */
    public static void charge(final Activity activity,
                              final int requestCode,
                              final String extraInfo,
                              final Wallet wallet,
                              final String base64Request,
                              final String checksum,
                              final List<String> list,
                              final Double amount) {
        startWalletActivity(
                activity,
                requestCode,
                base64Request,
                checksum,
                WalletFlow.CHARGE,
                wallet,
                list,
                extraInfo,
                amount
        );
    }

    /**
     * The primitive amount is boxed to a Double for createHandler. When the handler and its
     * auto-debit capability both exist, the call is delegated and the method returns before the
     * error path.
     */
    private final void startAutoDebit(final Activity activity,
                                      final int requestCode,
                                      final Wallet wallet,
                                      final double amount,
                                      final String base64Request,
                                      final String checksum,
                                      final List<String> list,
                                      final ResponseListener<PaymentResult> responseListener) {
        WalletHandler handler = createHandler(
                activity,
                requestCode,
                wallet,
                amount,
                base64Request,
                checksum,
                list
        );
        if (handler != null) {
            AutoDebitHandler autoDebitHandler = handler.autoDebitHandler();
            if (autoDebitHandler != null) {
                autoDebitHandler.autoDebit(responseListener);
                return;
            }
        }
        // Failure is reported as a single Error event on the listener rather than an exception.
        // The message combines the operation label with wallet.name().
        String unsupported = Constants.ErrorMessages.INSTANCE.unsupported(
                "AutoDebit",
                wallet.name()
        );
        responseListener.onEvent(new Response
                .Error(new ErrorResult("FE005", unsupported))
        );
    }

    /**
     * Activity, request code, amount and list are all passed as null, so the handler is built from
     * the request and checksum alone.
     */
    public final void unlinkWallet(final Wallet wallet, final String base64Request,
                                   final String checksum,
                                   final ResponseListener<UnlinkResult> responseListener) {
        WalletHandler handler = createHandler(
                null,
                null,
                wallet,
                null,
                base64Request,
                checksum,
                null
        );
        if (handler != null) {
            UnlinkHandler unlinkHandler = handler.unlinkHandler();
            if (unlinkHandler != null) {
                unlinkHandler.unlink(responseListener);
                return;
            }
        }
        String unsupported = Constants.ErrorMessages.INSTANCE.unsupported(
                "Unlink",
                wallet.name()
        );
        responseListener.onEvent(new Response
                .Error(new ErrorResult("FE005", unsupported))
        );
    }

    /**
     * The resend flag and mobile number go unchanged to the handler's OTP capability. verifyOtp
     * uses that same capability.
     */
    public final void sendOtp(final Wallet wallet, final String mobileNumber, final String base64Request,
                              final String checksum, final boolean resend,
                              final ResponseListener<SendOtpResult> responseListener) {
        WalletHandler handler = createHandler(
                null,
                null,
                wallet,
                null,
                base64Request,
                checksum,
                null
        );
        if (handler != null) {
            OtpHandler otpHandler = handler.otpHandler();
            if (otpHandler != null) {
                otpHandler.sendOtp(mobileNumber, resend, responseListener);
                return;
            }
        }
        String unsupported = Constants.ErrorMessages.INSTANCE.unsupported(
                "Sending OTP",
                wallet.name()
        );
        responseListener.onEvent(new Response
                .Error(new ErrorResult("FE005", unsupported))
        );
    }

    public final void verifyOtp(final Wallet wallet, final String otp, final String validateToken,
                                final String base64Request, final String checksum,
                                final ResponseListener<WalletDetails> responseListener) {
        WalletHandler handler = createHandler(
                null,
                null,
                wallet,
                null,
                base64Request,
                checksum,
                null
        );
        if (handler != null) {
            OtpHandler otpHandler = handler.otpHandler();
            if (otpHandler != null) {
                otpHandler.verifyOtp(otp, validateToken, responseListener);
                return;
            }
        }
        String unsupported = Constants.ErrorMessages.INSTANCE.unsupported(
                "Verifying OTP",
                wallet.name()
        );
        responseListener.onEvent(new Response
                .Error(new ErrorResult("FE005", unsupported))
        );
    }

    /**
     * This uses the handler's walletDetailsCallback instead of its OTP capability. A wallet can
     * therefore answer verifyOtp but still get FE005 here, or the reverse.
     */
    public final void verifyOtpWithKyc(final Wallet wallet, final String otp,
                                       final String validateToken, final String base64Request,
                                       final String checksum,
                                       final DreamXWalletInfo dreamXWalletInfo,
                                       final ResponseListener<WalletDetails> responseListener) {
        WalletHandler handler = createHandler(
                null,
                null,
                wallet,
                null,
                base64Request,
                checksum,
                null
        );
        if (handler != null) {
            WalletDetailsCallback detailsCallback = handler.walletDetailsCallback();
            if (detailsCallback != null) {
                detailsCallback.getWalletDetails(otp, validateToken, dreamXWalletInfo, responseListener);
                return;
            }
        }
        String unsupported = Constants.ErrorMessages.INSTANCE.unsupported(
                "Verifying OTP With KYC",
                wallet.name()
        );
        responseListener.onEvent(new Response
                .Error(new ErrorResult("FE005", unsupported))
        );
    }

    // Bits set in defaultsMask replace the activity and request code with null.
    public static void autoOrderWithDefaults(final WalletCommandHandler walletCommandHandler,
                                             final Activity activity, final Integer requestCode,
                                             final String base64Request, final String checksum,
                                             final Wallet wallet,
                                             final WalletOrderType walletOrderType,
                                             final ResponseListener responseListener, final int defaultsMask) {
        // Only bits 1 and 2 are tested. A mask of 3 nulls both the activity and the request code,
        // while a mask of 1 keeps the request code. That is why requestCode is a boxed Integer
        // here.
        walletCommandHandler.autoOrder(
                (defaultsMask & 1) != 0 ? null : activity,
                (defaultsMask & 2) != 0 ? null : requestCode,
                base64Request,
                checksum,
                wallet,
                walletOrderType,
                responseListener
        );
    }

    /**
     * A null activity or request code reaches createHandler unchanged, and only the ALRALIN and
     * MOBIKWIK branches pass them on. The amount and list are always null for this call.
     */
    public final void autoOrder(final Activity activity, final Integer requestCode,
                                final String base64Request, final String checksum, final Wallet wallet,
                                final WalletOrderType walletOrderType,
                                final ResponseListener<PaymentResult> responseListener) {
        WalletHandler handler = createHandler(
                activity,
                requestCode,
                wallet,
                null,
                base64Request,
                checksum,
                null
        );
        if (handler != null) {
            AutoOrderHandler autoOrderHandler = handler.autoOrderHandler();
            if (autoOrderHandler != null) {
                autoOrderHandler.autoOrder(walletOrderType,
                        responseListener
                );
                return;
            }
        }
        String unsupported = Constants.ErrorMessages.INSTANCE.unsupported(
                "Auto Order",
                wallet.name()
        );
        responseListener.onEvent(new Response
                .Error(new ErrorResult("FE005", unsupported))
        );
    }

    /**
     * There is no FE005 fallback here. When createHandler returns null, the listener is never
     * called. The request and checksum are given to the handler twice: once at construction and
     * again to fetchDetails.
     */
    public final void fetchDetails(final String base64Request, final String checksum,
                                   final Wallet wallet,
                                   final ResponseListener<WalletDetails> responseListener) {
        WalletHandler handler = createHandler(
                null,
                null,
                wallet,
                null,
                base64Request,
                checksum,
                null
        );
        if (handler != null) {
            handler.fetchDetails(base64Request, checksum, responseListener);
        }
    }

    // Returns null for wallets without a handler.
    private static WalletHandler createHandler(
            final Activity activity, final Integer requestCode, final Wallet wallet,
            final Double amount, final String base64Request, final String checksum,
            final List<String> list) {
        // A null wallet makes this switch throw NullPointerException before any listener is
        // called. Wallet constants that are not listed fall to default and return null.
        switch (wallet) {
            case ALRALIN:
                // A List that is not an ArrayList is copied into one. The same conversion appears
                // in each factory below.
                return new DefaultWalletFlow(
                        activity,
                        requestCode,
                        base64Request,
                        checksum,
                        toArrayList(list),
                        null,
                        amount
                );
            // AmazonPay, Paytm and PhonePe take no activity or request code, so they cannot start
            // a screen of their own. Mobikwik and AlraLin can.
            case AMAZONPAY:
                return newAmazonPay(base64Request, checksum, list, amount);
            case MOBIKWIK:
                // Mobikwik receives the activity and request code, plus a null argument placed
                // between the checksum and the list.
                return newMobikwik(activity, requestCode, base64Request, checksum, list, amount);
            case PAYTM:
                return newPaytm(base64Request, checksum, list, amount);
            case PHONEPE:
                return newPhonePe(base64Request, checksum, list, amount);
            default:
                return null;
        }
    }

    private static PhonePeWallet.PhonePeWalletClient newPhonePe(
            final String base64Request, final String checksum,
            final List<String> list, final Double amount) {
        return new PhonePeWallet.PhonePeWalletClient(
                base64Request,
                checksum,
                toArrayList(list),
                amount
        );
    }

    private static MobikwikWalletManager newMobikwik(
            final Activity activity, final Integer requestCode,
            final String base64Request, final String checksum,
            final List<String> list, final Double amount) {
        return new MobikwikWalletManager(
                activity,
                requestCode,
                base64Request,
                checksum,
                null,
                toArrayList(list),
                amount
        );
    }

    private static PaytmHandler newPaytm(
            final String base64Request, final String checksum,
            final List<String> list, final Double amount) {
        return new PaytmHandler(
                base64Request,
                checksum,
                toArrayList(list),
                amount
        );
    }

    private static AmazonPayHandler newAmazonPay(
            final String base64Request, final String checksum,
            final List<String> list, final Double amount) {
        return new AmazonPayHandler(
                base64Request,
                checksum,
                toArrayList(list),
                amount
        );
    }

    /**
     * A null list comes back as null, because casting null succeeds. An existing ArrayList is
     * returned as the same object, so the handler shares the caller's list. Any other List, such
     * as one from Collections.unmodifiableList, is copied into a new mutable ArrayList.
     */
    private static ArrayList<String> toArrayList(final List<String> list) {
        if (list == null || list instanceof ArrayList) {
            return (ArrayList<String>) list;
        }
        return new ArrayList<>(list);
    }

    private static void startWalletActivity(final Activity activity, final int requestCode,
                                            final String base64Request, final String checksum,
                                            final WalletFlow walletFlow, final Wallet wallet,
                                            final List<String> list, final String extraInfo,
                                            final Double amount) {
        WalletActivity.Companion companion = WalletActivity.Companion;
        // The activity must be non-null, or startActivityForResult throws NullPointerException.
        // The request code is what lets the caller match the returned result to this flow.
        activity.startActivityForResult(
                WalletActivity.Companion.createIntent(
                        activity,
                        base64Request,
                        checksum,
                        walletFlow,
                        wallet,
                        list, extraInfo, amount
                ),
                requestCode
        );
    }

    /**
     * The requested amount is read from the decoded request through
     * ExtensionsKt.asAuthModel(base64Request).getAmount(). If auto-debit is refused, the charge
     * screen opens instead and responseListener is never called. The result then arrives as an
     * activity result under requestCode.
     */
    public final void autoDebit(final Wallet wallet, final Activity activity,
                                final int requestCode, final String base64Request, final String checksum,
                                final List<String> list, final double amount,
                                final ResponseListener<PaymentResult> responseListener) {
        if (isAutoDebitAllowed(
                wallet,
                amount,
                ExtensionsKt.asAuthModel(base64Request).getAmount()
        )) {
            startAutoDebit(activity, requestCode, wallet, amount, base64Request, checksum, list, responseListener);
        } else {
            // Mask 4 nulls only the extra info, so the amount that failed the check is still shown
            // on the charge screen.
            chargeWithDefaults(
                    this,
                    activity,
                    requestCode,
                    null,
                    wallet,
                    base64Request,
                    checksum,
                    list,
                    amount,
                    4
            );
        }
    }

    /**
     * If either amount is NaN, the >= comparison is false. In that case only MOBIKWIK and ALRALIN
     * pass, as they skip the amount check. Equal amounts pass, for example 450.0 against 450.0.
     */
    private static boolean isAutoDebitAllowed(
            final Wallet wallet, final double amount,
            final double requestedAmount) {
        // AMAZONPAY never auto-debits. MOBIKWIK and ALRALIN always may. Any other wallet needs
        // amount at least the requested amount, e.g. balance 500.0 against a request of 450.0
        // passes, 400.0 does not.
        return wallet != Wallet.AMAZONPAY && (amount >= requestedAmount || wallet ==
                Wallet.MOBIKWIK || wallet == Wallet.ALRALIN);
    }
}
