/*
 * Deferred saved-card payment holding one SavedCardModel: each invocation hides loading, then
 * passes it with the captured request and checksum to CardApi.payWithSavedCard.
 */
package o

import android.app.Activity
import com.alralin.commons.cards.SavedCardModel

internal class SavedCardPaymentAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
    private val savedCard: SavedCardModel
) : () -> Unit {

    override fun invoke() {
        ProgressIndicator.hideLoading()
        CardApi.payWithSavedCard(activity, requestCode, base64, checkSum, savedCard)
    }
}
