/*
 * Makes a single stateless instance the entry point to the pay-later calls. Every method first
 * runs Kotlin's null-parameter checks on its required arguments, which throw at once and name the
 * argument. Only then does it hand all arguments unchanged to the matching static call on
 * PayLaterRequests. Nothing is stored between calls. The transaction reference that payWithOtp and
 * the resend call need is not produced here, so callers must carry it over from an earlier answer
 * themselves.
 */
package com.alralin.nonui;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterEnum;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import o.PayLaterRequests;

/**
 * The pay-later (LazyPay) operations of the SDK: eligibility, payment with OTP, auto-debit and
 * de-link. Each checks its non-null arguments and hands the call to PayLaterRequests, which reports
 * Loading and then Complete or Error to the listener on the main thread.
 */
public final class PayLaterOps {
  /**
   * The private constructor leaves this field as the one instance.
   */
  public static final PayLaterOps Instance = new PayLaterOps();

  private PayLaterOps() {
  }

  public final void getEligibility(String base64Request, String checksum,
      ResponseListener<PayLaterAvailbilityDetails> listener) {
    // The checks run before any work, so a null checksum throws here and the listener never hears
    // of it.
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(listener, "listener");
    PayLaterRequests.checkPayLaterAvailability(base64Request, checksum, listener);
  }

  /**
   * offerTags skips the null check, so a null list is passed on as it is.
   */
  public final void initiatePayment(String base64Request, String checksum, List<String> offerTags,
      ResponseListener<PayLaterInitiatePaymentResult> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(listener, "listener");
    PayLaterRequests.initiatePayLaterPayment(base64Request, checksum, offerTags, listener);
  }

  public final void initiatePaymentWithResendOtp(String transactionRefNo, String base64Request,
      String checksum, ResponseListener<PayLaterInitiatePaymentResendResult> listener) {
    // All four arguments are required; compared with initiatePayment, this call adds the reference
    // and drops the offer tags.
    Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(listener, "listener");
    PayLaterRequests.resendPayLaterOtp(transactionRefNo, base64Request, checksum, listener);
  }

  public final void payWithOtp(String transactionRefNo, String otp, String base64Request,
      String checksum, ResponseListener<PaymentResult> listener) {
    Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
    // The OTP string is passed on as typed, with no length or digit check here, so a blank value
    // still reaches the request.
    Intrinsics.checkNotNullParameter(otp, "otp");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(listener, "listener");
    PayLaterRequests.payWithOtp(transactionRefNo, otp, base64Request, checksum, listener);
  }

  /**
   * The scopes may be null; they go to the server as the payment's offer tags.
   */
  public final void autoDebit(String base64Request, String checksum, List<String> scopes,
      ResponseListener<PaymentResult> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(listener, "listener");
    // Unlike payWithOtp, this payment takes no transaction reference and no OTP.
    PayLaterRequests.payWithAutoDebit(base64Request, checksum, scopes, listener);
  }

  /**
   * LazyPay is the only pay-later provider, so every provider is de-linked through it.
   */
  public final void unLink(String base64Request, String checksum,
      ResponseListener<Boolean> isDeLinkedListener, PayLaterEnum payLaterEnum) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(isDeLinkedListener, "isDeLinkedListener");
    Intrinsics.checkNotNullParameter(payLaterEnum, "payLaterEnum");
    PayLaterRequests.unlinkPayLater(base64Request, checksum, isDeLinkedListener);
  }
}
