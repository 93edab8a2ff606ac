package o

import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType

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
}
