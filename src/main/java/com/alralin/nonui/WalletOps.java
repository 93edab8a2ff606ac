/*
 * Fronts the wallet calls from one stateless instance. Every method except pay goes through the
 * single handler object, which is read into a static field at class load. Linking by OTP takes two
 * calls in order: sendOtp, whose answer carries the token, then verifyOtp or verifyOtpWithKyc with
 * that token and the typed OTP. Most listener-based methods run Kotlin's null checks first, which
 * throw and name the argument; verifyOtp, verifyOtpWithKyc, link, pay and payOrAutoDebit pass
 * their arguments on unchecked. Each call also reorders its arguments for the handler, which
 * matters when editing either side.
 */
package com.alralin.nonui;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import internal.WalletCommandHandler;

/**
 * The wallet operations of the SDK, each through its wallet's handler (WalletCommandHandler): the
 * wallet's balance and details, linking it (its OTP, with KYC for the in-house wallet), paying
 * from it on its screen or by auto-debit, unlinking it and ordering on it. The listener gets
 * Loading when a request starts, then Complete or Error on the main thread; a wallet without the
 * operation answers FE005.
 */
public final class WalletOps {
  public static final WalletOps Instance = new WalletOps();

  /**
   * Shared by every method except pay, which calls the static charge on the class directly.
   */
  private static final WalletCommandHandler handler = WalletCommandHandler.INSTANCE;

  private WalletOps() {
  }

  public final void fetchWalletDetails(String base64Request, String checksum, Wallet wallet,
      final ResponseListener<WalletDetails> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(listener, "listener");
    handler.fetchDetails(base64Request, checksum, wallet, listener);
  }

  /**
   * The backend's message comes back in the UnlinkResult.
   */
  public final void unlink(String base64Request, String checksum, Wallet wallet,
      final ResponseListener<UnlinkResult> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(listener, "listener");
    handler.unlinkWallet(wallet, base64Request, checksum, listener);
  }

  /**
   * Sends the linking OTP to mobileNumber; the result carries the token that must come back with
   * the OTP.
   */
  public final void sendOtp(final String mobileNumber, String base64Request, String checksum,
      Wallet wallet, final ResponseListener<SendOtpResult> listener, boolean isResendOtp) {
    Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(listener, "listener");
    // isResendOtp goes through untouched. The onboarding form passes false for its first send and
    // true from its resend button, and the verify screen always passes true.
    handler.sendOtp(wallet, mobileNumber, base64Request, checksum, isResendOtp, listener);
  }

  /** Checks the OTP with the token that sendOtp gave; the wallet's details come back, linked. */
  public final void verifyOtp(String otp, String validateToken, String base64Request, String checksum,
      Wallet wallet, final ResponseListener<WalletDetails> listener) {
    // There are no null checks here, so a null OTP or token reaches the handler; the verify screen
    // rejects a blank OTP before calling.
    handler.verifyOtp(wallet, otp, validateToken, base64Request, checksum, listener);
  }

  /** The in-house wallet's OTP, with the user's KYC details that create the wallet. */
  public final void verifyOtpWithKyc(String otp, String validateToken, String base64Request, String checksum,
      Wallet wallet, DreamXWalletInfo dreamXWalletInfo, final ResponseListener<WalletDetails> listener) {
    // dreamXWalletInfo is unchecked too; WalletOnboardingFragment returns before calling when it
    // has none.
    handler.verifyOtpWithKyc(wallet, otp, validateToken, base64Request, checksum, dreamXWalletInfo, listener);
  }

  /**
   * Places an order of the given type on the wallet (a credit order is how the in-house wallet
   * is created). An answer without a payment result is an unknown error.
   */
  public final void autoOrder(String base64Request, String checksum, Wallet wallet,
      WalletOrderType orderType, final ResponseListener<PaymentResult> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(orderType, "orderType");
    Intrinsics.checkNotNullParameter(listener, "listener");
    // The two leading nulls fill handler arguments that this entry point never supplies.
    handler.autoOrder(null, null, base64Request, checksum, wallet, orderType, listener);
  }

  /** Links the wallet on its screen (WalletActivity); the result comes back under requestCode. */
  public final void link(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet) {
    // There is no listener here, so no Loading or Error is reported through this call.
    handler.linkAccount(activity, requestCode, wallet, base64Request, checksum);
  }

  /** Pays from the wallet on its screen (WalletActivity); the result comes back under requestCode. */
  public final void pay(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet,
      List<String> walletIds) {
    // The two nulls fill charge arguments that this entry point never supplies; walletIds is not
    // checked.
    WalletCommandHandler.charge(activity, requestCode, null, wallet, base64Request, checksum, walletIds, null);
  }

  /**
   * Pays from the wallet without a screen when its balance covers the order (MobiKwik and the
   * in-house wallet always try), else on its screen, whose result comes back under requestCode.
   */
  public final void payOrAutoDebit(Activity activity, int requestCode, String base64Request, String checksum,
      Wallet wallet, double autoDebitMaxAmount, List<String> walletIds, ResponseListener<PaymentResult> listener) {
    // autoDebitMaxAmount has no range check here, so zero or a negative value reaches the handler
    // as it is.
    handler.autoDebit(wallet, activity, requestCode, base64Request, checksum, walletIds, autoDebitMaxAmount, listener);
  }
}
