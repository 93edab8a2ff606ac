package o

import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability

/**
 * What a caller passes to the payment sheets and fragments before showing them.
 */
object FragmentArgs {

    data class LoadingBottomSheetArgs(val title: String?, val message: String?)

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
}
