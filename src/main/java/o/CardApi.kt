/*
 * Both calls start the card activity for a result, so its answer comes back to the calling
 * activity's onActivityResult under requestCode.
 */
package o

import android.app.Activity
import com.alralin.ui.card.CardActivity

/**
 * The card screen (com.alralin.ui.card.CardActivity), opened for a result under the request code:
 * to add a card (startCardPayment), or to add one and pay with it on the card page
 * (payWithStoredCard).
 */
internal object CardApi {
    /**
     * base64 and checkSum pass into the intent unchanged. The two calls differ only in which
     * CardActivity intent factory builds it.
     */
    fun startCardPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String) =
        activity.startActivityForResult(CardActivity.paymentIntent(activity, base64, checkSum), requestCode)

    fun payWithStoredCard(activity: Activity, requestCode: Int, base64: String, checkSum: String) =
        activity.startActivityForResult(CardActivity.saveCardIntent(activity, base64, checkSum), requestCode)
}
