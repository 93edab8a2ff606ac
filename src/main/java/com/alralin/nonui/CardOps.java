/*
 * Thin facade over CardOperations.INSTANCE for saved-card management, card payments and card BIN
 * lookup. Each method checks its arguments and then forwards them, passing the base64Request and
 * checksum pair on unchanged. Listener methods report results through onEvent, and the payment
 * methods start work tied to the caller's activity and request code. getCardDetails is the only
 * method that returns a value directly, and getBinInfo is the only one that adds its own executor
 * and timeout handling.
 */
package com.alralin.nonui;

import android.app.Activity;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;

import java.util.List;

import internal.PendingResult;
import internal.Executors;
import kotlin.jvm.internal.Intrinsics;
import internal.Timeouts;
import sdk.CardOperations;

/**
 * Every method checks its non-null arguments before delegating, so a null fails here rather than
 * deeper inside CardOperations.
 */
public final class CardOps {
  /**
   * The constructor is private, so this is the single instance callers can reach.
   */
  public static final CardOps INSTANCE = new CardOps();

  private CardOps() {
  }

  public final void delete(String base64Request, String checksum, String cardToken,
      final ResponseListener<Boolean> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(cardToken, "cardToken");
    Intrinsics.checkNotNullParameter(listener, "listener");
    CardOperations.INSTANCE.removeSavedCard(base64Request, checksum, cardToken, listener);
  }

  public final void getSavedCards(String base64Request, String checksum,
      final ResponseListener<List<SavedCardModel>> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(listener, "listener");
    CardOperations.INSTANCE.loadSavedCards(base64Request, checksum, listener);
  }

  public final void save(String base64Request, String checksum, CardDetails cardDetails,
      ConsentType consentType, final ResponseListener<String> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
    Intrinsics.checkNotNullParameter(consentType, "consentType");
    Intrinsics.checkNotNullParameter(listener, "listener");
    CardOperations.INSTANCE.saveCard(base64Request, checksum, cardDetails, consentType, listener);
  }

  /**
   * binMetaData is optional: when it is null, both the issuer and the brand are forwarded as null;
   * otherwise each is read from it.
   */
  public final void saveAndPay(Activity activity, int requestCode, String base64Request,
      String checksum, BinMetaData binMetaData, CardDetails cardDetails,
      ConsentType consentType) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
    Intrinsics.checkNotNullParameter(consentType, "consentType");
    CardOperations.INSTANCE.startSaveCardActivity(
        activity, requestCode, base64Request, checksum, binMetaData == null ? null : binMetaData.getIssuer(),
        binMetaData == null ? null : binMetaData.getBrand(), cardDetails, consentType);
  }

  /**
   * This overload reads the issuer, brand, type and token from savedCardDetails, while the one
   * below takes them as separate arguments.
   */
  public final void payWithSavedCard(Activity activity, int requestCode, String base64Request,
      String checksum, String cvv, SavedCardDetails savedCardDetails,
      ConsentType consentType) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(cvv, "cvv");
    Intrinsics.checkNotNullParameter(savedCardDetails, "savedCardDetails");
    Intrinsics.checkNotNullParameter(consentType, "consentType");
    CardOperations.INSTANCE.startCardActivityWithCvv(activity, requestCode, base64Request, checksum,
        savedCardDetails.getCardIssuer(), savedCardDetails.getCardBrand(), savedCardDetails.getCardType(),
        cvv, savedCardDetails.getCardToken(), consentType);
  }

  /**
   * cardIssuer, cardBrand and cardType are not checked here and can reach CardOperations as null.
   */
  public final void payWithSavedCard(Activity activity, int requestCode, String base64Request,
      String checksum, String cvv, String cardToken, ConsentType consentType,
      String cardIssuer, String cardBrand, String cardType) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(cvv, "cvv");
    Intrinsics.checkNotNullParameter(cardToken, "cardToken");
    Intrinsics.checkNotNullParameter(consentType, "consentType");
    // The target expects issuer, brand, type, cvv, token and consent in that order, which differs
    // from this method's parameter order, so keep the mapping aligned when editing.
    CardOperations.INSTANCE
        .startCardActivityWithCvv(activity, requestCode, base64Request, checksum, cardIssuer, cardBrand,
            cardType, cvv, cardToken, consentType);
  }

  public final void getSavedCardDetails(String base64Request, String checksum, String cardToken,
      final ResponseListener<SavedCardDetails> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(cardToken, "cardToken");
    Intrinsics.checkNotNullParameter(listener, "listener");
    CardOperations.INSTANCE.loadSavedCard(base64Request, checksum, cardToken, listener);
  }

  /**
   * Runs synchronously and merges the stored card with the freshly entered cvv into a CardDetails
   * value.
   */
  public final CardDetails getCardDetails(SavedCardDetails savedCardDetails, String cvv) {
    Intrinsics.checkNotNullParameter(savedCardDetails, "savedCardDetails");
    Intrinsics.checkNotNullParameter(cvv, "cvv");
    return CardOperations.INSTANCE.toCardDetails(savedCardDetails, cvv);
  }

  public final void getBinInfo(String base64Request, String checksum, String cardNumber, BinDetailsPaymentFlow paymentFlow,
  	final ResponseListener<BinInfo> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
    Intrinsics.checkNotNullParameter(paymentFlow, "paymentFlow");
    Intrinsics.checkNotNullParameter(listener, "listener");
    // The lookup result is wrapped in PendingResult, which delivers callbacks on the main executor
    // and bounds the wait with the standard timeout.
    new PendingResult<>(CardOperations.INSTANCE
    			.cardBinInfo(base64Request, checksum, cardNumber, paymentFlow))
    			.executor(Executors.main())
				.timeout(Timeouts.standard())
				.subscribe(
					it -> {
						// On success, the BinInfo is wrapped in Response.Complete.
						listener.onEvent(new Response.Complete<>(it));
					},
					it -> {
						// On failure, the error value is wrapped in Response.Error, so both
						// outcomes reach the caller through the same onEvent method.
						listener.onEvent(new Response.Error(it));
					}
				);
  }
}
