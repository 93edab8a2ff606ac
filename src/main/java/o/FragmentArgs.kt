/*
 * Groups, as Kotlin data classes in one object, the values a caller hands to each payment sheet or
 * fragment before it is shown. Each class therefore gets field-by-field equals, hashCode, toString
 * and copy, and list fields compare by content. The ArrayList fields are held by reference, so
 * changes the caller makes after building the args show through. Nullable fields mark what a
 * screen can do without, such as AddCardArgs' requestCode and the wallet steps' details.
 */
package o

import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability

/**
 * What a caller passes to the payment sheets and fragments before showing them.
 */
object FragmentArgs {

    /**
     * Unlike the other holders, both texts are nullable, so either may be left out.
     */
    data class LoadingBottomSheetArgs(val title: String?, val message: String?)

    /**
     * All five fields are non-null; copy(requestCode = ...) makes a holder with a new request code
     * and the same texts.
     */
    data class DPayBottomSheetArgs(
        val title: String,
        val message: String,
        val primaryTitle: String,
        val secondaryTitle: String,
        val requestCode: Int
    )

    /**
     * The card tokenisation sheet's texts, icon and consent.
     */
    data class Args(
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val knowMoreIcon: String?,
        val consentType: ConsentType,
        val consentFlowEnum: CardConsentFlowEnum,
        val isEnforcedTokenisation: Boolean
    )

    /**
     * The UPI app list's request, checksum, UPI-ID availability, request code and apps.
     */
    data class UpiIntent(
        val base64Request: String,
        val checksum: String,
        val upiCollectAvailability: UpiCollectAvailability,
        val requestCode: Int,
        val upiEnabledApps: ArrayList<UpiApp>
    )

    /**
     * The UPI-ID screen's request, checksum, request code and UPI-ID availability.
     */
    data class UpiCollect(
        val base64Request: String,
        val checksum: String,
        val requestCode: Int,
        val upiCollectAvailability: UpiCollectAvailability
    )

    /** The pay-later account step's request, checksum, provider name and offer tags. */
    data class PayLaterCredentialInputFragmentArgs(
        val base64Request: String,
        val checksum: String,
        val payLaterName: String,
        val offerTags: ArrayList<String>
    )

    /** The wallet onboarding's creating step: the request, checksum, the wallet's details, JIT. */
    data class CreatingWallet(
        val base64Request: String,
        val checksum: String,
        val walletDetails: com.alralin.commons.wallets.WalletDetails?,
        val isJit: Boolean
    )

    /** The wallet onboarding's success step. */
    data class CreateWalletSuccess(
        val base64Request: String,
        val paymentResult: com.alralin.commons.PaymentResult?,
        val walletDetails: com.alralin.commons.wallets.WalletDetails?,
        val dreamXWalletInfo: com.alralin.commons.wallets.DreamXWalletInfo?
    )

    /** The card entry step's flow (1 add a card, 2 add a card and pay), request code, request and checksum. */
    data class AddCardArgs(val cardFlow: Int, val requestCode: Int?, val base64Request: String, val checksum: String)
}
