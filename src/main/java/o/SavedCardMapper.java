/*
 * Converts GraphQL query results into the commons card models: one saved card's detail, the
 * saved-card list and a BIN eligibility lookup. It also converts SavedCardDetails into CardDetails
 * with a supplied CVV. Every method is static and the class keeps no state, so calls can be made
 * in any order. The detail and BIN mappers build ConsentData by the same steps: the consent type
 * by enum name with a NONE fallback, optional know-more and enforced-consent blocks, and
 * tokenisation message fields read one by one. Nullable Boolean flags from the responses are read
 * as false when absent, except supportsSubscription.
 */
package o;

import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardCategoryEnum;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentData;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.commons.cards.TokenizationEnforceData;
import com.alralin.commons.cards.TokenizationKnowMoreData;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.GetSavedCardDetailQuery;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.type.ConsentType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Maps GraphQL card responses to the card models of the commons module.
 */
public final class SavedCardMapper {
    /**
     * Holds no state; every mapper is static, so callers can also use the class directly.
     */
    public static final SavedCardMapper INSTANCE = new SavedCardMapper();
    private SavedCardMapper() {
    }

    /**
     * Builds SavedCardDetails for cardToken from one saved-card response; the token comes from the
     * argument, not the response. Expiry, category and type are dereferenced without null checks,
     * so the response must carry them or a NullPointerException is thrown. The consent type,
     * know-more, enforced-consent and message blocks may each be absent.
     */
    @NotNull
    public static SavedCardDetails toSavedCardDetails(@NotNull String cardToken, @NotNull GetSavedCardDetailQuery.Data savedCardDetail) {
        ConsentType consentType = savedCardDetail.getSavedCard().getConsentType();
        com.alralin.commons.cards.ConsentType mappedConsentType = null;
        String rawValue;
        // valueOf matches the exact constant name and is case-sensitive. A null type or a null raw
        // value skips the lookup entirely, leaving mappedConsentType null just as a failed lookup
        // does, and both end up as NONE.
        if (consentType != null && (rawValue = consentType.getRawValue()) != null) {
            try {
                mappedConsentType = com.alralin.commons.cards.ConsentType.valueOf(rawValue);
            } catch (IllegalArgumentException ignored) {
                // unknown consent types fall back to NONE
            }
        }
        com.alralin.commons.cards.ConsentType consentTypeEnum = mappedConsentType == null ? com.alralin.commons.cards.ConsentType.NONE : mappedConsentType;

        TokenizationKnowMoreData l_tokenisationKnowMoreDetails;
        GetSavedCardDetailQuery.TokenisationKnowMoreDetails tokenisationKnowMoreDetails = savedCardDetail.getSavedCard().getTokenisationKnowMoreDetails();
        // An absent know-more block yields null rather than an empty object; within it the artwork
        // is optional and only its src is kept.
        if (tokenisationKnowMoreDetails == null) {
            l_tokenisationKnowMoreDetails = null;
        } else {
            String headerText = tokenisationKnowMoreDetails.getHeaderText();
            List<String> longMessages = tokenisationKnowMoreDetails.getLongMessages();
            List<String> bulletPointers = tokenisationKnowMoreDetails.getBulletPointers();
            GetSavedCardDetailQuery.Artwork1 artwork1 = tokenisationKnowMoreDetails.getArtwork();
            l_tokenisationKnowMoreDetails = new TokenizationKnowMoreData(headerText, longMessages, bulletPointers, artwork1 == null ? null : artwork1.getSrc());
        }

        TokenizationEnforceData tokenizationEnforceData;
        GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails tokenisationEnforcedConsentDetails = savedCardDetail.getSavedCard().getTokenisationEnforcedConsentDetails();
        if (tokenisationEnforcedConsentDetails == null) {
            tokenizationEnforceData = null;
        } else {
            // the final appeal is shown only when it has both a title and a message
            GetSavedCardDetailQuery.FinalAppealDetails finalAppealDetails = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            // Example: title "Wait" with message "" leaves hasFinalAppeal false. The title is
            // still passed on below, so the flag and the title/message fields can disagree.
            boolean hasFinalAppeal = false;
            if (finalAppealDetails != null) {
                String title = finalAppealDetails.getTitle();
                if (title != null && title.length() != 0) {
                    String message = finalAppealDetails.getMessage();
                    hasFinalAppeal = message != null && message.length() != 0;
                }
            }
            String headerText = tokenisationEnforcedConsentDetails.getHeaderText();
            List<String> longMessages = tokenisationEnforcedConsentDetails.getLongMessages();
            List<String> bulletPointers = tokenisationEnforcedConsentDetails.getBulletPointers();
            GetSavedCardDetailQuery.Artwork2 artwork2 = tokenisationEnforcedConsentDetails.getArtwork();
            String src = artwork2 == null ? null : artwork2.getSrc();
            // Title and message are read again from the same details object and passed whether or
            // not the flag is set; each is null when the details are absent.
            GetSavedCardDetailQuery.FinalAppealDetails titleDetails = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            String finalAppealTitle = titleDetails == null ? null : titleDetails.getTitle();
            GetSavedCardDetailQuery.FinalAppealDetails messageDetails = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            String finalAppealMessage = messageDetails == null ? null : messageDetails.getMessage();
            tokenizationEnforceData = new TokenizationEnforceData(headerText, longMessages, bulletPointers, src, hasFinalAppeal, finalAppealTitle, finalAppealMessage);
        }

        String cardNumber = savedCardDetail.getSavedCard().getCardNumber();
        // Expiry year and month stay strings here; toCardDetails later parses them as integers.
        String year = savedCardDetail.getSavedCard().getExpiry().getYear();
        String month = savedCardDetail.getSavedCard().getExpiry().getMonth();
        // The category string is the GraphQL enum's constant name via name(), while
        // toSavedCardModels maps the raw value through CardCategoryEnum instead.
        String category = savedCardDetail.getSavedCard().getCategory().name();
        String issuer = savedCardDetail.getSavedCard().getIssuer();
        String typeName = savedCardDetail.getSavedCard().getType().getName();
        String nickname = savedCardDetail.getSavedCard().getNickname();
        String nameOnCard = savedCardDetail.getSavedCard().getNameOnCard();
        boolean expired = savedCardDetail.getSavedCard().getExpiry().isExpired();
        // firstOrNull returns null for an empty artwork list, so only the first artwork's src is
        // kept and a card type with none gets a null artworkSrc.
        GetSavedCardDetailQuery.Artwork artwork = CollectionsKt.firstOrNull(savedCardDetail.getSavedCard().getType().getArtwork());
        String artworkSrc = artwork == null ? null : artwork.getSrc();

        GetSavedCardDetailQuery.SavedCard savedCard = savedCardDetail.getSavedCard();
        GetSavedCardDetailQuery.TokenisationMessages tokenisationMessages = savedCard.getTokenisationMessages();
        String consentMessage;
        // Only consentMessage defaults to an empty string when the messages block or the field is
        // missing; the other message fields below stay null in that case.
        if (tokenisationMessages == null || (consentMessage = tokenisationMessages.getConsentMessage()) == null) {
            consentMessage = "";
        }
        // The messages block is fetched and null-checked again for each field, so a missing block
        // makes every one of these fields null.
        GetSavedCardDetailQuery.TokenisationMessages infoMessages = savedCard.getTokenisationMessages();
        String consentInfoText = infoMessages == null ? null : infoMessages.getConsentInfoText();
        GetSavedCardDetailQuery.TokenisationMessages disableMessages = savedCard.getTokenisationMessages();
        String disableMessage = disableMessages == null ? null : disableMessages.getDisableMessage();
        GetSavedCardDetailQuery.TokenisationMessages pennyDropMessages = savedCard.getTokenisationMessages();
        String pennyDropInfoText = pennyDropMessages == null ? null : pennyDropMessages.getPennyDropInfoText();
        GetSavedCardDetailQuery.TokenisationMessages backgroundMessages = savedCard.getTokenisationMessages();
        String backgroundColor = backgroundMessages == null ? null : backgroundMessages.getBackgroundColor();
        GetSavedCardDetailQuery.TokenisationMessages textMessages = savedCard.getTokenisationMessages();
        String textColor = textMessages == null ? null : textMessages.getTextColor();
        Boolean preSelectConsent = savedCard.getPreSelectConsent();
        // A missing preSelectConsent counts as false.
        boolean preSelect = preSelectConsent != null && preSelectConsent;

        // ConsentData takes the consent type, the six message fields, the know-more and
        // enforced-consent blocks (each possibly null) and the pre-select flag, in that order;
        // toBinInfo calls it with the same order.
        ConsentData consentData = new ConsentData(consentTypeEnum, consentMessage, consentInfoText, disableMessage,
                pennyDropInfoText, backgroundColor, textColor, l_tokenisationKnowMoreDetails, tokenizationEnforceData, preSelect);
        return new SavedCardDetails(cardToken, cardNumber, year, month, category, issuer, typeName, nickname, nameOnCard, expired,
                artworkSrc, consentData);
    }

    /**
     * Turns a saved card plus a CVV into CardDetails. Expiry month and year go through
     * Integer.parseInt, so a null, empty or non-numeric value throws NumberFormatException. A
     * leading zero is fine: month "07" gives 7. A null name on card or nickname becomes an empty
     * string, while the card number and CVV are passed unchanged.
     */
    @NotNull
    public static CardDetails toCardDetails(@NotNull SavedCardDetails savedCardInfo, @NotNull String cvv) {
        String cardNumber = savedCardInfo.getCardNumber();
        int expiryMonth = Integer.parseInt(savedCardInfo.getCardExpiryMonth());
        int expiryYear = Integer.parseInt(savedCardInfo.getCardExpiryYear());
        String nameOnCard = savedCardInfo.getNameOnCard();
        String nickname = savedCardInfo.getNickname();
        return new CardDetails(cardNumber, cvv, expiryMonth, expiryYear,
                nameOnCard == null ? "" : nameOnCard,
                nickname == null ? "" : nickname);
    }

    /**
     * Maps each GraphQL saved card to a SavedCardModel in a new list, keeping input order; an
     * empty input gives an empty list. Unlike toBinInfo, which leaves health null when it is
     * missing, this path always gives each model an InstrumentHealth.
     */
    @NotNull
    public static List<SavedCardModel> toSavedCardModels(@NotNull List<GetSavedCardsListQuery.SavedCard> cardListFromGQL) {
        List<SavedCardModel> savedCardModels = new ArrayList<>();
        for (GetSavedCardsListQuery.SavedCard savedCard : cardListFromGQL) {
            GetSavedCardsListQuery.Health health = savedCard.getHealth();
            InstrumentHealth savedCardHealth;
            if (health == null) {
                // cards without health information count as healthy
                savedCardHealth = new InstrumentHealth(HealthStatus.UP, "", false, "", "", null, false);
            } else {
                Boolean disablePayment = health.getDisablePayment();
                // A missing disablePayment is read as false both for choosing the status and for
                // the paymentDisabled field; the message goes to getObject as received, possibly
                // null.
                HealthStatus healthStatus = HealthStatus.Companion.getObject(disablePayment != null && disablePayment, health.getMessage());
                String message = health.getMessage();
                Boolean disablePaymentFlag = health.getDisablePayment();
                boolean paymentDisabled = disablePaymentFlag != null && disablePaymentFlag;
                GetSavedCardsListQuery.Icon icon = health.getIcon();
                String iconSrc;
                // A missing icon or icon src becomes an empty string, matching the default health
                // above.
                if (icon == null || (iconSrc = icon.getSrc()) == null) {
                    iconSrc = "";
                }
                // The last argument is always false here; toBinInfo fills that slot from the
                // card's down-health policy.
                savedCardHealth = new InstrumentHealth(healthStatus, message, paymentDisabled, iconSrc, health.getTextColor(),
                        health.getBackgroundColor(), false);
            }
            // The category is resolved through CardCategoryEnum from its raw value, and name() of
            // the result is the string stored on the model.
            String cardCategory = CardCategoryEnum.Companion.getObject(savedCard.getCategory().getRawValue()).name();
            GetSavedCardsListQuery.Artwork artwork = CollectionsKt.firstOrNull(savedCard.getType().getArtwork());
            // Token, expiry, issuer and the remaining fields are copied as received; type and
            // expiry are dereferenced directly and must be present.
            savedCardModels.add(new SavedCardModel(savedCard.getCardNumber(), cardCategory, savedCard.getToken(), savedCard.getExpiry().getMonth(), savedCard.getExpiry().getYear(), savedCard.getIssuer(), savedCard.getType().getName(),
                    artwork == null ? null : artwork.getSrc(), savedCard.getNickname(), savedCard.getNameOnCard(), savedCard.isAvailable(), savedCard.getErrorMessage(), savedCard.getPromotionText(), savedCardHealth));
        }
        return savedCardModels;
    }


    /**
     * Returns null for a null card. Otherwise it builds BinInfo from the card's type metadata,
     * optional health, consent data, subscription support and down-health policy.
     */
    @Nullable
    public static BinInfo toBinInfo(@Nullable CardBinEligibilityQuery.CardBinDetails card) {
        BinInfo binInfo = null;
        if (card != null) {
            // Each length bound is the min or max of the type's allowed lengths. maxOrNull and
            // minOrNull give null for an empty list, and then the matching CardLengthDefaults
            // value is used. Example: CVV lengths [3, 4] give min 3 and max 4; an empty list gives
            // the same default for both, since one default method fills the min and the max CVV.
            Integer maxCvv = CollectionsKt.maxOrNull(card.getType().getCvvLength());
            int maxCvvLength = maxCvv == null ? CardLengthDefaults.defaultCvvLength() : maxCvv;
            Integer minCvv = CollectionsKt.minOrNull(card.getType().getCvvLength());
            int minCvvLength = minCvv == null ? CardLengthDefaults.defaultCvvLength() : minCvv;
            // Card-number length bounds follow the same rule but fall back to separate defaults
            // for the minimum and the maximum.
            Integer maxValid = CollectionsKt.maxOrNull(card.getType().getValidLength());
            int maxValidLength = maxValid == null ? CardLengthDefaults.defaultMaxCardLength() : maxValid;
            Integer minValid = CollectionsKt.minOrNull(card.getType().getValidLength());
            int minValidLength = minValid == null ? CardLengthDefaults.defaultMinCardLength() : minValid;
            CardBinEligibilityQuery.Artwork artwork = CollectionsKt.firstOrNull(card.getType().getArtwork());
            String artworkSrc = artwork == null ? null : artwork.getSrc();
            // BinMetaData receives, in order: type name, issuer, min CVV, max CVV, min valid
            // length, max valid length and artwork src.
            BinMetaData binMetaData = new BinMetaData(card.getType().getName(), card.getIssuer(),
                    minCvvLength, maxCvvLength, minValidLength, maxValidLength, artworkSrc);

            // Unlike toSavedCardModels, a missing health block leaves binHealth null instead of a
            // default healthy value.
            InstrumentHealth binHealth = null;
            CardBinEligibilityQuery.Health health = card.getHealth();
            if (health != null) {
                Boolean disablePayment = health.getDisablePayment();
                HealthStatus healthStatus = HealthStatus.Companion.getObject(disablePayment != null && disablePayment, health.getMessage());
                String message = health.getMessage();
                Boolean disablePaymentFlag = health.getDisablePayment();
                boolean paymentDisabled = disablePaymentFlag != null && disablePaymentFlag;
                CardBinEligibilityQuery.Icon icon = health.getIcon();
                String iconSrc;
                if (icon == null || (iconSrc = icon.getSrc()) == null) {
                    iconSrc = "";
                }
                String textColor = health.getTextColor();
                String backgroundColor = health.getBackgroundColor();
                // blockOnDown is true only when the down-health policy exists and its shouldBlock
                // is true; null at either level means false. It is computed here for the health
                // object and again below for BinInfo, with the same result.
                CardBinEligibilityQuery.DownHealthPolicy downHealthPolicy = card.getDownHealthPolicy();
                Boolean shouldBlock;
                boolean blockOnDown = downHealthPolicy != null && (shouldBlock = downHealthPolicy.getShouldBlock()) != null && shouldBlock;
                binHealth = new InstrumentHealth(healthStatus, message, paymentDisabled, iconSrc, textColor, backgroundColor, blockOnDown);
            }

            // Consent type resolution matches toSavedCardDetails: exact enum name, otherwise NONE.
            ConsentType consentType = card.getConsentType();
            com.alralin.commons.cards.ConsentType mappedConsentType = null;
            String rawValue;
            if (consentType != null && (rawValue = consentType.getRawValue()) != null) {
                try {
                    mappedConsentType = com.alralin.commons.cards.ConsentType.valueOf(rawValue);
                } catch (IllegalArgumentException ignored) {
                    // unknown consent types fall back to NONE
                }
            }
            com.alralin.commons.cards.ConsentType consentTypeEnum = mappedConsentType == null ? com.alralin.commons.cards.ConsentType.NONE : mappedConsentType;

            TokenizationKnowMoreData knowMoreData;
            CardBinEligibilityQuery.TokenisationKnowMoreDetails tokenisationKnowMoreDetails = card.getTokenisationKnowMoreDetails();
            if (tokenisationKnowMoreDetails == null) {
                knowMoreData = null;
            } else {
                String headerText = tokenisationKnowMoreDetails.getHeaderText();
                List<String> longMessages = tokenisationKnowMoreDetails.getLongMessages();
                List<String> bulletPointers = tokenisationKnowMoreDetails.getBulletPointers();
                CardBinEligibilityQuery.Artwork1 artwork1 = tokenisationKnowMoreDetails.getArtwork();
                knowMoreData = new TokenizationKnowMoreData(headerText, longMessages, bulletPointers, artwork1 == null ? null : artwork1.getSrc());
            }

            TokenizationEnforceData enforceData;
            CardBinEligibilityQuery.TokenisationEnforcedConsentDetails tokenisationEnforcedConsentDetails = card.getTokenisationEnforcedConsentDetails();
            if (tokenisationEnforcedConsentDetails == null) {
                enforceData = null;
            } else {
                // the final appeal is shown only when it has both a title and a message
                CardBinEligibilityQuery.FinalAppealDetails finalAppealDetails = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
                // The same title-and-message rule as in toSavedCardDetails applies, and the title
                // and message are still passed when the flag is false.
                boolean hasFinalAppeal = false;
                if (finalAppealDetails != null) {
                    String title = finalAppealDetails.getTitle();
                    if (title != null && title.length() != 0) {
                        String message = finalAppealDetails.getMessage();
                        hasFinalAppeal = message != null && message.length() != 0;
                    }
                }
                String headerText = tokenisationEnforcedConsentDetails.getHeaderText();
                List<String> longMessages = tokenisationEnforcedConsentDetails.getLongMessages();
                List<String> bulletPointers = tokenisationEnforcedConsentDetails.getBulletPointers();
                CardBinEligibilityQuery.Artwork2 artwork2 = tokenisationEnforcedConsentDetails.getArtwork();
                String src = artwork2 == null ? null : artwork2.getSrc();
                CardBinEligibilityQuery.FinalAppealDetails titleDetails = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
                String finalAppealTitle = titleDetails == null ? null : titleDetails.getTitle();
                CardBinEligibilityQuery.FinalAppealDetails messageDetails = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
                String finalAppealMessage = messageDetails == null ? null : messageDetails.getMessage();
                enforceData = new TokenizationEnforceData(headerText, longMessages, bulletPointers, src, hasFinalAppeal, finalAppealTitle, finalAppealMessage);
            }

            String bin = card.getBin();
            String issuer = card.getIssuer();
            // supportsSubscription stays a nullable Boolean and reaches BinInfo unconverted,
            // unlike the other flags, which become false when missing.
            Boolean supportsSubscription = card.getSupportsSubscription();
            CardBinEligibilityQuery.DownHealthPolicy downHealthPolicy = card.getDownHealthPolicy();
            Boolean shouldBlock;
            boolean blockOnDown = downHealthPolicy != null && (shouldBlock = downHealthPolicy.getShouldBlock()) != null && shouldBlock;

            CardBinEligibilityQuery.TokenisationMessages tokenisationMessages = card.getTokenisationMessages();
            String consentMessage;
            // As in toSavedCardDetails, only consentMessage defaults to an empty string; the other
            // message fields may be null.
            if (tokenisationMessages == null || (consentMessage = tokenisationMessages.getConsentMessage()) == null) {
                consentMessage = "";
            }
            CardBinEligibilityQuery.TokenisationMessages infoMessages = card.getTokenisationMessages();
            String consentInfoText = infoMessages == null ? null : infoMessages.getConsentInfoText();
            CardBinEligibilityQuery.TokenisationMessages disableMessages = card.getTokenisationMessages();
            String disableMessage = disableMessages == null ? null : disableMessages.getDisableMessage();
            CardBinEligibilityQuery.TokenisationMessages pennyDropMessages = card.getTokenisationMessages();
            String pennyDropInfoText = pennyDropMessages == null ? null : pennyDropMessages.getPennyDropInfoText();
            CardBinEligibilityQuery.TokenisationMessages backgroundMessages = card.getTokenisationMessages();
            String backgroundColor = backgroundMessages == null ? null : backgroundMessages.getBackgroundColor();
            CardBinEligibilityQuery.TokenisationMessages textMessages = card.getTokenisationMessages();
            String textColor = textMessages == null ? null : textMessages.getTextColor();
            Boolean preSelectConsent = card.getPreSelectConsent();
            boolean preSelect = preSelectConsent != null && preSelectConsent;

            ConsentData consentData = new ConsentData(consentTypeEnum, consentMessage, consentInfoText, disableMessage,
                    pennyDropInfoText, backgroundColor, textColor, knowMoreData, enforceData, preSelect);
            // The issuer appears both inside BinMetaData and directly on BinInfo.
            binInfo = new BinInfo(bin, binMetaData, issuer, binHealth, supportsSubscription, blockOnDown, consentData);
        }
        return binInfo;
    }
}
