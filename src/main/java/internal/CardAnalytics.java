/*
 * Builds parameter maps for card payment analytics events and passes each one, under a fixed event
 * name, to AnalyticsTracker.Companion.trackEvent. Every event starts from
 * getBaseParams(authModel). One of three builders then adds card fields: buildBinInfoParams for
 * BIN lookup data, buildConsentParams for save-card consent screens, and buildCardParams for
 * brand, type and issuer; each track method then adds its own keys. The only field is the
 * singleton INSTANCE, which the static entry points use to reach the private builders. The
 * $default methods fill omitted arguments from a bit mask before delegating, and WhenMappings
 * turns enum ordinals into the case numbers the switches use.
 */
package internal;

import com.alralin.analytics.PaymentStatus;
import com.alralin.cards.CardTransactionType;
import com.alralin.commons.AuthModel;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;

import java.util.HashMap;
import java.util.Map;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton whose methods each build one parameter map and send it at once; nothing is
 * kept between calls.
 */
public final class CardAnalytics implements BaseAnalytics {

    /**
     * The one instance, reached directly by callers and by the static methods trackOtpConfigCheck
     * and trackPayConfirmMessageInteraction to call the private builders.
     */
    public static final CardAnalytics INSTANCE = new CardAnalytics();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private CardAnalytics() {
    }

    /**
     * Delegates to the shared BaseAnalytics default; every map sent from this class starts from
     * the HashMap returned here.
     */
    @Override // internal.BaseAnalytics
    public final HashMap<String, Object> getBaseParams(AuthModel authModel) {
        return BaseAnalytics.DefaultImpls.getBaseParams(this, authModel);
    }

    /**
     * With a null binInfo the result is only the base params, with none of the instrument keys.
     */
    private final Map<String, Object> buildBinInfoParams(final AuthModel authModel, final BinInfo binInfo) {
        final Map params = getBaseParams(authModel);
        if (binInfo != null) {
            InstrumentHealth health = binInfo.getHealth();
            Map map = params;
            map.put("bin", binInfo.getBin());
            map.put("Instrumentinfo", "cardbin");
            map.put("Instrumenttype", "card");
            // When the BIN has no health record, the status is reported as "up", the lowercased
            // HealthStatus.UP name, so the Healthstatus key is always present whenever binInfo is.
            if (health != null) {
                String statusName = health.getHealthStatus().name();
                // toLowerCase() with no argument uses the default locale, so a name such as DOWN
                // is sent as "down".
                String lowerCase = statusName.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                map.put("Healthstatus", lowerCase);
            } else {
                String upName = HealthStatus.UP.name();
                String upLowerCase = upName.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(upLowerCase, "this as java.lang.String).toLowerCase()");
                map.put("Healthstatus", upLowerCase);
            }
            map.put("isBlocked", binInfo.getShouldBlockOnDownHealth());
            map.put("Subscriptionsupport", binInfo.getSupportsSubscription());
        }
        return params;
    }

    /**
     * Bit 2 of mask marks isAddCard as omitted and replaces it with true; for example mask 2 with
     * isAddCard false still reports "add_card".
     */
    public static void trackPaymentOptionSelected$default(CardAnalytics analytics, AuthModel authModel, boolean isAddCard, int mask) {
        if ((mask & 2) != 0) {
            isAddCard = true;
        }
        analytics.trackPaymentOptionSelected(authModel, isAddCard);
    }

    public final void trackPaymentOptionSelected(final AuthModel authModel, final boolean isAddCard) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // Unlike the other events, paymentType is chosen only from the boolean, and paymentSubType
        // is always "unknown".
        final HashMap<String, Object> params = getBaseParams(authModel);
        if (isAddCard) {
            params.put("paymentType", "add_card");
        } else {
            params.put("paymentType", "saved_card");
        }
        Map map = params;
        map.put("paymentSubType", "unknown");
        // Adds a fixed entry whose key and value are both the literal 1.2.
        map.put("1.2", "1.2");
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("PaymentOptionSelected", map);
    }

    public final void trackInstrumentInfoFetched(final AuthModel authModel, final BinInfo binInfo) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(binInfo, "binInfo");
        // binInfo was checked non-null above, so the null branch of buildBinInfoParams never
        // applies here and all BIN keys are sent.
        final Map binInfoParams = buildBinInfoParams(authModel, binInfo);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("InstrumentInfoFetched", binInfoParams);
    }

    /**
     * Shared by every consent event. bin, cardBrand, cardIssuer and token are stored even when
     * null; consentType and consentPlace are added only when their argument is non-null.
     */
    public final HashMap<String, Object> buildConsentParams(final AuthModel authModel, final ConsentType consentType, final CardConsentFlowEnum flow, final String bin, final String cardBrand, final String cardIssuer, final String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        final HashMap<String, Object> params = getBaseParams(authModel);
        Map map = params;
        map.put("bin", bin);
        map.put("cardBrand", cardBrand);
        map.put("cardIssuer", cardIssuer);
        map.put("token", token);
        if (consentType != null) {
            map.put("consentType", consentType.name());
        }
        if (flow != null) {
            // The flow ordinal is looked up in WhenMappings: ADD_CARD maps to 1 and is sent as
            // "manage_payments", ADD_CARD_AND_PAY maps to 2 and is sent as "add_card", and
            // SAVED_CARD maps to 3 and is sent as "saved_card". Any other constant maps to 0 and
            // leaves consentPlace out.
            switch (CardAnalytics.WhenMappings.$EnumSwitchMapping$0[flow.ordinal()]) {
                case 1:
                    map.put("consentPlace", "manage_payments");
                    break;
                case 2:
                    map.put("consentPlace", "add_card");
                    break;
                case 3:
                    map.put("consentPlace", "saved_card");
                    break;
            }
        }
        return params;
    }

    public final void trackSaveConsentShown(final AuthModel authModel, final ConsentType consentType, final CardConsentFlowEnum flow, final String bin, final String cardBrand, final String cardIssuer, final String token, final Boolean defaultConsent) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        Intrinsics.checkNotNullParameter(flow, "flow");
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        final Map map = buildConsentParams(authModel, consentType, flow, bin, cardBrand, cardIssuer, token);
        // defaultConsent is a boxed Boolean and may be null; it is stored as given, so the key is
        // present with a null value in that case.
        map.put("defaultConsent", defaultConsent);
        AnalyticsTracker.Companion.trackEvent("SaveConsentShown", map);
    }

    public final void trackPrimarySaveConsentDisplayed(final AuthModel authModel, final CardConsentFlowEnum flow, final String bin, final String cardBrand, final String cardIssuer, final String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(flow, "flow");
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        // Passes a null consentType, so this event never carries the consentType key.
        AnalyticsTracker.Companion.trackEvent("PrimarySaveConsentDisplayed", buildConsentParams(authModel, null, flow, bin, cardBrand, cardIssuer, token));
    }

    public final void trackPrimarySaveConsentInteracted(final AuthModel authModel, final CardConsentFlowEnum flow, final boolean consentGranted, final String bin, final String cardBrand, final String cardIssuer, final String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(flow, "flow");
        // Sends consentGranted and leaves selected and manual null, so the event gets
        // Interactiontype "consentGranted" or "consentDenied" and no interactionMode.
        trackConsentInteraction("PrimarySaveConsentInteracted", authModel, flow, null, Boolean.valueOf(consentGranted), null, bin, cardBrand, cardIssuer, token);
    }

    public final void trackSecondarySaveConsentDisplayed(final AuthModel authModel, final CardConsentFlowEnum flow, final String bin, final String cardBrand, final String cardIssuer, final String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(flow, "flow");
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        // Same parameters as the primary display event; only the event name differs.
        AnalyticsTracker.Companion.trackEvent("SecondarySaveConsentDisplayed", buildConsentParams(authModel, null, flow, bin, cardBrand, cardIssuer, token));
    }

    public final void trackSecondarySaveConsentInteracted(final AuthModel authModel, final CardConsentFlowEnum flow, final boolean consentGranted, final String bin, final String cardBrand, final String cardIssuer, final String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(flow, "flow");
        // Same as the primary interaction except for the event name.
        trackConsentInteraction("SecondarySaveConsentInteracted", authModel, flow, null, Boolean.valueOf(consentGranted), null, bin, cardBrand, cardIssuer, token);
    }

    public final void trackSaveConsentInteracted(final AuthModel authModel, final CardConsentFlowEnum flow, final boolean selected, final boolean manual, final String bin, final String cardBrand, final String cardIssuer, final String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(flow, "flow");
        // Sends selected and manual and leaves consentGranted null, so Interactiontype is "Select"
        // or "Deselect" and interactionMode is "Manual" or "Auto".
        trackConsentInteraction("SaveConsentInteracted", authModel, flow, Boolean.valueOf(selected), null, Boolean.valueOf(manual), bin, cardBrand, cardIssuer, token);
    }

    /**
     * Common sender for the three interaction events. Each of the null-checked Booleans adds its
     * key only when non-null. consentType is always null here, so interaction events carry no
     * consentType.
     */
    private final void trackConsentInteraction(final String eventName, final AuthModel authModel, final CardConsentFlowEnum flow, final Boolean selected, final Boolean consentGranted, final Boolean manual, final String bin, final String cardBrand, final String cardIssuer, final String token) {
        final HashMap<String, Object> params = buildConsentParams(authModel, null, flow, bin, cardBrand, cardIssuer, token);
        if (selected != null) {
            params.put("Interactiontype", selected.booleanValue() ? "Select" : "Deselect");
        }
        // Runs after the selected branch, so if both were given, the consent value would overwrite
        // the Interactiontype written just above. The callers here pass only one of the two.
        if (consentGranted != null) {
            params.put("Interactiontype", consentGranted.booleanValue() ? "consentGranted" : "consentDenied");
        }
        if (manual != null) {
            params.put("interactionMode", manual.booleanValue() ? "Manual" : "Auto");
        }
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent(eventName, params);
    }

    public final void trackSaveConsentKnowMore(final AuthModel authModel, final ConsentType consentType, final String bin, final String cardBrand, final String cardIssuer, final String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        // Passes a null flow, so this event has consentType but never consentPlace.
        AnalyticsTracker.Companion.trackEvent("SaveConsentKnowMore", buildConsentParams(authModel, consentType, null, bin, cardBrand, cardIssuer, token));
    }

    /**
     * Mask bits 16, 32 and 64 null out cardBrand, cardType and cardIssuer in that order; for
     * example mask 48 (16 + 32) drops brand and type but keeps the issuer.
     */
    public static void trackOtpSmsReceived$default(CardAnalytics analytics, AuthModel authModel, String url, boolean configMatched, String failParams, String cardBrand, String cardType, String cardIssuer, int mask) {
        analytics.trackOtpSmsReceived(authModel, url, configMatched, failParams, (mask & 16) != 0 ? null : cardBrand, (mask & 32) != 0 ? null : cardType, (mask & 64) != 0 ? null : cardIssuer);
    }

    public final void trackOtpSmsReceived(AuthModel authModel, String url, boolean configMatched, String failParams, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map cardParams = buildCardParams(authModel, cardBrand, cardType, cardIssuer);
        cardParams.put("smsConfigMatchStatus", Boolean.valueOf(configMatched));
        cardParams.put("URL", url);
        // The fail parameters are recorded only when the SMS config did not match; a match sends
        // just the status and the URL.
        if (!configMatched) {
            cardParams.put("smsConfigMatchFailParams", failParams);
        }
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("OtpSmsReceived", cardParams);
    }

    /**
     * Static variant: bits 32, 64 and 128 null out cardBrand, cardType and cardIssuer, so mask 160
     * (32 + 128) keeps only the card type.
     */
    public static void trackOtpConfigCheck$default(AuthModel authModel, boolean permissionGranted, boolean configMatched, String failParams, String otpPageUrl, String cardBrand, String cardType, String cardIssuer, int mask) {
        int bits = mask;
        trackOtpConfigCheck(authModel, permissionGranted, configMatched, failParams, otpPageUrl, (bits & 32) != 0 ? null : cardBrand, (bits & 64) != 0 ? null : cardType, (bits & 128) != 0 ? null : cardIssuer);
    }

    /**
     * Static, so it reaches buildCardParams through INSTANCE. Unlike trackOtpSmsReceived it always
     * stores configMatchFailParams, even when configMatched is true.
     */
    public static void trackOtpConfigCheck(AuthModel authModel, boolean permissionGranted, boolean configMatched, String failParams, String otpPageUrl, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // Any failure while building or sending the event is caught and dropped. This static entry
        // point therefore never throws past the null check on authModel.
        try {
            Result.Companion resultCompanion = Result.Companion;
            CardAnalytics analytics = INSTANCE;
            final Map params = analytics.buildCardParams(authModel, cardBrand, cardType, cardIssuer);
            Map map = params;
            map.put("msgPermissionGranted", Boolean.valueOf(permissionGranted));
            map.put("configMatchStatus", Boolean.valueOf(configMatched));
            map.put("otpPageUrl", otpPageUrl);
            map.put("configMatchFailParams", failParams);
            AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
            AnalyticsTracker.Companion.trackEvent("OtpConfigCheck", params);
        } catch (Throwable th) {
            // The caught throwable is not logged or rethrown; the event is simply lost.
            Result.Companion failureCompanion = Result.Companion;
        }
    }

    /**
     * The url is checked non-null here, though the other OTP events that store a URL accept null.
     */
    public final void trackOtpUrlTraversed(final AuthModel authModel, final String url, final String cardBrand, final String cardType, final String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(url, "url");
        final Map cardParams = buildCardParams(authModel, cardBrand, cardType, cardIssuer);
        cardParams.put("URL", url);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("OtpUrlTraversed", cardParams);
    }

    /**
     * Bits 4, 8 and 16 null out cardBrand, cardType and cardIssuer; eventName has no default and
     * must always be supplied.
     */
    public static void trackCardEvent$default(CardAnalytics analytics, AuthModel authModel, String eventName, String cardBrand, String cardType, String cardIssuer, int mask) {
        if ((mask & 4) != 0) {
            cardBrand = null;
        }
        if ((mask & 8) != 0) {
            cardType = null;
        }
        if ((mask & 16) != 0) {
            cardIssuer = null;
        }
        analytics.trackCardEvent(authModel, eventName, cardBrand, cardType, cardIssuer);
    }

    /**
     * Generic sender: the caller picks the event name, and the payload is just the base params
     * plus the three card fields.
     */
    public final void trackCardEvent(final AuthModel authModel, final String eventName, final String cardBrand, final String cardType, final String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent(eventName, buildCardParams(authModel, cardBrand, cardType, cardIssuer));
    }

    public final void trackOtpCardInteraction(final AuthModel authModel, final String interaction, final String url, final String cardBrand, final String cardType, final String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        final Map cardParams = buildCardParams(authModel, cardBrand, cardType, cardIssuer);
        // The interaction string is stored as given under Interactiontype, with no mapping to
        // fixed values.
        cardParams.put("Interactiontype", interaction);
        cardParams.put("URL", url);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("OTPCardInteraction", cardParams);
    }

    public final void trackOtpReceivedInteraction(final AuthModel authModel, final String url, final String interactionType, final String cardBrand, final String cardType, final String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(interactionType, "interactionType");
        final Map cardParams = buildCardParams(authModel, cardBrand, cardType, cardIssuer);
        // Same payload shape as trackOtpCardInteraction but sent under a different event name.
        cardParams.put("Interactiontype", interactionType);
        cardParams.put("URL", url);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("OTPReceivedInteraction", cardParams);
    }

    public final void trackOtpCardDisplayed(final AuthModel authModel, final String url, final String cardBrand, final String cardType, final String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // url is not null-checked and may be stored as null.
        final Map cardParams = buildCardParams(authModel, cardBrand, cardType, cardIssuer);
        cardParams.put("URL", url);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("OTPCardDisplayed", cardParams);
    }

    public final void trackOtpReceivedDisplay(final AuthModel authModel, final String url, final String cardBrand, final String cardType, final String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // Same payload as trackOtpCardDisplayed; only the event name differs.
        final Map cardParams = buildCardParams(authModel, cardBrand, cardType, cardIssuer);
        cardParams.put("URL", url);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("OTPReceivedDisplay", cardParams);
    }

    /**
     * Adds the three card keys even when their values are null, so every card event has the same
     * key set whatever the caller knows.
     */
    private final HashMap<String, Object> buildCardParams(AuthModel authModel, String cardBrand, String cardType, String cardIssuer) {
        HashMap<String, Object> params = getBaseParams(authModel);
        Map map = params;
        map.put("cardBrand", cardBrand);
        map.put("cardType", cardType);
        map.put("cardIssuer", cardIssuer);
        return params;
    }

    /**
     * Static entry point: with a null binInfo nothing is sent at all, rather than an event without
     * BIN data.
     */
    public static void trackPayConfirmMessageInteraction(AuthModel authModel, BinInfo binInfo, boolean goBack) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        if (binInfo != null) {
            Map<String, Object> params = INSTANCE.buildBinInfoParams(authModel, binInfo);
            if (goBack) {
                params.put("Interactiontype", "goback");
            } else {
                params.put("Interactiontype", "continue");
            }
            AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
            AnalyticsTracker.Companion.trackEvent("PayConfirmMessageInteraction", params);
        }
    }

    public final void trackAddCardCvvPay(final AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        // The next three events send only the base params, with no card fields.
        AnalyticsTracker.Companion.trackEvent("AddCardCVVpay", getBaseParams(authModel));
    }

    public final void trackCardSaveInitiated(final AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("CardSaveInitiated", getBaseParams(authModel));
    }

    public final void trackCardSaved(final AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("CardSaved", getBaseParams(authModel));
    }

    public final void trackSavedCardSelected(final AuthModel authModel, final boolean sfaEligible, final boolean sfaEnrolled, final SavedCardDetails savedCardDetails) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // The check reports the name "savedCard" although the parameter is savedCardDetails.
        Intrinsics.checkNotNullParameter(savedCardDetails, "savedCard");
        final HashMap cardParams = buildCardParams(authModel, savedCardDetails.getCardBrand(), savedCardDetails.getCardType(), savedCardDetails.getCardIssuer());
        final Map map = cardParams;
        // The saved card token is sent under the key cardAlias, the same key trackPaymentAttempted
        // and trackDeleteCardSelected use.
        map.put("cardAlias", savedCardDetails.getCardToken());
        map.put("sfaEligible", Boolean.valueOf(sfaEligible));
        map.put("sfaEnrolled", Boolean.valueOf(sfaEnrolled));
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("savedCardSelected", cardParams);
    }

    /**
     * Bit 64 marks savedCardDetails as omitted and sets it to null, which leaves out every card
     * field from the event.
     */
    public static void trackPaymentAttempted$default(CardAnalytics analytics, AuthModel authModel, boolean sfaEnrol, boolean savedCard, boolean sfaPay, ConsentType consentType, boolean primaryAttempt, SavedCardDetails savedCardDetails, int mask) {
        if ((mask & 64) != 0) {
            savedCardDetails = null;
        }
        analytics.trackPaymentAttempted(authModel, sfaEnrol, savedCard, sfaPay, consentType, primaryAttempt, savedCardDetails);
    }

    public final void trackPaymentAttempted(final AuthModel authModel, final boolean sfaEnrol, final boolean savedCard, final boolean sfaPay, final ConsentType consentType, final boolean primaryAttempt, final SavedCardDetails savedCardDetails) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        final Map params = getBaseParams(authModel);
        Map map = params;
        // Card fields come only from savedCardDetails. They are absent, not null, when it is
        // missing, unlike buildCardParams, which always writes the keys.
        if (savedCardDetails != null) {
            map.put("cardBrand", savedCardDetails.getCardBrand());
            map.put("cardType", savedCardDetails.getCardType());
            map.put("cardIssuer", savedCardDetails.getCardIssuer());
            map.put("cardAlias", savedCardDetails.getCardToken());
        }
        map.put("Instrumenttype", "card");
        // The subtype depends only on the savedCard flag, not on whether savedCardDetails was
        // given.
        if (!savedCard) {
            map.put("instrumentSubType", "add_card");
        } else {
            map.put("instrumentSubType", "saved_card");
        }
        map.put("isSavedCard", Boolean.valueOf(savedCard));
        map.put("isSfaEnrol", Boolean.valueOf(sfaEnrol));
        map.put("isSfaPay", Boolean.valueOf(sfaPay));
        // consentType is stored under its key even when null, as a null value.
        map.put("consentType", consentType == null ? null : consentType.name());
        map.put("isPrimaryAttempt", Boolean.valueOf(primaryAttempt));
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("PaymentAttempted", params);
    }

    /**
     * Bit 8 marks webhookTriggered as omitted and defaults it to true.
     */
    public static void trackPaymentStatus$default(CardAnalytics analytics, AuthModel authModel, CardTransactionType cardTransactionType, PaymentStatus paymentStatus, boolean webhookTriggered, int mask) {
        if ((mask & 8) != 0) {
            webhookTriggered = true;
        }
        analytics.trackPaymentStatus(authModel, cardTransactionType, paymentStatus, webhookTriggered);
    }

    public final void trackPaymentStatus(final AuthModel authModel, final CardTransactionType cardTransactionType, final PaymentStatus paymentStatus, final boolean webhookTriggered) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardTransactionType, "cardTransactionType");
        Intrinsics.checkNotNullParameter(paymentStatus, "paymentStatus");
        final HashMap params = getBaseParams(authModel);
        Map map = params;
        String statusName = paymentStatus.name();
        // Same default-locale lowercasing as the health status; for example a constant named
        // SUCCESS is sent as "success".
        String lowerCase = statusName.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        map.put("paymentStatus", lowerCase);
        map.put("Instrumenttype", "card");
        map.put("webHooktriggered", Boolean.valueOf(webhookTriggered));
        // ACS ordinals map to case 1 and report "saved_card", SAVE_CARD_AND_PAY maps to case 2 and
        // reports "add_card"; any other transaction type maps to 0 and leaves instrumentSubType
        // out.
        switch (CardAnalytics.WhenMappings.$SwitchMap$com$alralin$cards$CardTransactionType[cardTransactionType.ordinal()]) {
            case 1:
                map.put("instrumentSubType", "saved_card");
                break;
            case 2:
                map.put("instrumentSubType", "add_card");
                break;
        }
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("PaymentStatus", params);
    }

    public final void trackDeleteCardSelected(final AuthModel authModel, final String cardToken) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        final HashMap params = getBaseParams(authModel);
        Map map = params;
        // The token is stored under the same cardAlias key used by the saved-card events.
        map.put("cardAlias", cardToken);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.Companion.trackEvent("DeleteCardSelected", params);
    }

    // Enum ordinal lookup tables used by the switch statements above.
    public static final class WhenMappings {
        /**
         * Indexed by CardConsentFlowEnum ordinal; read only by the consentPlace switch in
         * buildConsentParams.
         */
        public static final int[] $EnumSwitchMapping$0;
        /**
         * Indexed by CardTransactionType ordinal; read only by the instrumentSubType switch in
         * trackPaymentStatus.
         */
        public static final int[] $SwitchMap$com$alralin$cards$CardTransactionType;

        static {
            // Each array has one slot per enum constant. Slots not assigned below stay 0, which
            // matches no case, so unlisted constants add no key.
            int[] consentFlowMapping = new int[CardConsentFlowEnum.values().length];
            consentFlowMapping[CardConsentFlowEnum.ADD_CARD.ordinal()] = 1;
            consentFlowMapping[CardConsentFlowEnum.ADD_CARD_AND_PAY.ordinal()] = 2;
            consentFlowMapping[CardConsentFlowEnum.SAVED_CARD.ordinal()] = 3;
            $EnumSwitchMapping$0 = consentFlowMapping;
            int[] transactionTypeMapping = new int[CardTransactionType.values().length];
            transactionTypeMapping[CardTransactionType.ACS.ordinal()] = 1;
            transactionTypeMapping[CardTransactionType.SAVE_CARD_AND_PAY.ordinal()] = 2;
            $SwitchMap$com$alralin$cards$CardTransactionType = transactionTypeMapping;
        }
    }
}
