/*
 * Maps the card screens' analytics calls onto internal.CardAnalytics, imported as CardEvents. Each
 * function passes its arguments on in order; most go through CardEvents.INSTANCE, while
 * trackDownHealthAction calls CardEvents itself. A few add fixed values the callers cannot choose:
 * track always passes true, and trackProceedClicked appends null.
 */
package support

import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.AuthModel
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import internal.CardAnalytics as CardEvents

/**
 * The card entry screen's events: internal.CardAnalytics' card events under the names the card
 * screens (com.alralin.ui.card) send them by.
 */
object CardAnalytics {

    /**
     * The fourth argument of trackPaymentStatus is true for every status.
     */
    fun track(authModel: AuthModel, type: CardTransactionType, status: PaymentStatus) =
        CardEvents.INSTANCE.trackPaymentStatus(authModel, type, status, true)

    /**
     * The add-card screen being shown is reported through trackAddCardCvvPay.
     */
    fun trackAddCardShown(authModel: AuthModel) = CardEvents.INSTANCE.trackAddCardCvvPay(authModel)

    /**
     * Six arguments pass in order, then null fills the seventh, so callers here cannot set it.
     */
    fun trackProceedClicked(
        authModel: AuthModel, sfaEnrol: Boolean, savedCard: Boolean, sfaPay: Boolean, consentType: ConsentType, primaryAttempt: Boolean,
    ) = CardEvents.INSTANCE.trackPaymentAttempted(authModel, sfaEnrol, savedCard, sfaPay, consentType, primaryAttempt, null)

    /**
     * A fetched BIN is reported as the save-consent prompt being shown; bin, brand, issuer and
     * token may each be null.
     */
    fun trackBinFetched(
        authModel: AuthModel, consentType: ConsentType, flow: CardConsentFlowEnum, bin: String?, brand: String?, issuer: String?,
        token: String?, preSelected: Boolean,
    ) = CardEvents.INSTANCE.trackSaveConsentShown(authModel, consentType, flow, bin, brand, issuer, token, preSelected)

    /**
     * Carries the same card details as trackBinFetched, without flow or preselection.
     */
    fun trackKnowMoreClicked(authModel: AuthModel, consentType: ConsentType, bin: String?, brand: String?, issuer: String?, token: String?) =
        CardEvents.INSTANCE.trackSaveConsentKnowMore(authModel, consentType, bin, brand, issuer, token)

    /**
     * selected and manual keep their order into trackSaveConsentInteracted.
     */
    fun trackConsentToggled(
        authModel: AuthModel, flow: CardConsentFlowEnum, selected: Boolean, manual: Boolean, bin: String?, brand: String?,
        issuer: String?, token: String?,
    ) = CardEvents.INSTANCE.trackSaveConsentInteracted(authModel, flow, selected, manual, bin, brand, issuer, token)

    /** The tokenisation sheet is the first consent asked for, the final appeal the second. */
    fun trackTokenisationSheetShown(authModel: AuthModel, flow: CardConsentFlowEnum, bin: String?, brand: String?, issuer: String?, token: String?) =
        CardEvents.INSTANCE.trackPrimarySaveConsentDisplayed(authModel, flow, bin, brand, issuer, token)

    /**
     * The primary consent's answer, with granted giving which way the user chose.
     */
    fun trackConsentAction(
        authModel: AuthModel, flow: CardConsentFlowEnum, granted: Boolean, bin: String?, brand: String?, issuer: String?, token: String?,
    ) = CardEvents.INSTANCE.trackPrimarySaveConsentInteracted(authModel, flow, granted, bin, brand, issuer, token)

    /**
     * The secondary prompt's display, with the same arguments as the primary one.
     */
    fun trackFinalAppealShown(authModel: AuthModel, flow: CardConsentFlowEnum, bin: String?, brand: String?, issuer: String?, token: String?) =
        CardEvents.INSTANCE.trackSecondarySaveConsentDisplayed(authModel, flow, bin, brand, issuer, token)

    /**
     * The secondary prompt's answer, with the same arguments as trackConsentAction.
     */
    fun trackFinalAppealAction(
        authModel: AuthModel, flow: CardConsentFlowEnum, granted: Boolean, bin: String?, brand: String?, issuer: String?, token: String?,
    ) = CardEvents.INSTANCE.trackSecondarySaveConsentInteracted(authModel, flow, granted, bin, brand, issuer, token)

    /** The down-health sheet: going back to enter another card, or paying on. */
    fun trackDownHealthAction(authModel: AuthModel, binInfo: BinInfo?, goBack: Boolean) =
        CardEvents.trackPayConfirmMessageInteraction(authModel, binInfo, goBack)

    /**
     * Forwards only the AuthModel.
     */
    fun trackCardSaved(authModel: AuthModel) = CardEvents.INSTANCE.trackCardSaved(authModel)
}
