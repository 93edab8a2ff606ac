package app

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.nonui.AlraLin
import com.alralin.ui.paylater.PayLaterActivity

object PayLaterHelper {



    @JvmStatic
    fun checkEligibility(
            base64Request: String,
            checksum: String,
            listener: ResponseListener<PayLaterAvailbilityDetails>,
            payLaterEnum: PayLaterEnum
    ){
        // payLaterEnum is accepted but not forwarded, so eligibility does not depend on the option
        // passed.
        AlraLin.getPayLater().getEligibility(base64Request, checksum, listener)
    }

    /**
     * This function will start the payLater activity
     *
     */
    @JvmStatic
    fun startPayLaterActivity(
            activity: Activity,
            reqCode: Int,
            base64Request: String,
            checksum: String,
            eligibleAvailableItems: ArrayList<String>?,
            payLaterOption: PayLaterEnum
    ){

        // The result arrives in the caller's onActivityResult under reqCode; payLaterOption is not
        // put into the intent.
        activity.startActivityForResult(PayLaterActivity.newIntent(
                activity,
                base64Request,
                checksum,
                eligibleAvailableItems
        ), reqCode)
    }

    /**
     * This function is used to auto debit the amount for consumer.
     *
     * @param base64Request: base64Request is a base64 encoded request
     * @param checksum: checksum of the request
     * @param listener: listener which receives the PaymentResult
     * @param payLaterEnum: Defaults to `PayLaterEnum.LAZY_PAY`
     */
    @JvmStatic
    fun autoDebit(
            base64Request: String,
            checksum: String,
            listener: ResponseListener<PaymentResult>,
            payUIds: List<String>? = null,
            payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    )
    {
        // payUIds goes before the listener here, unlike the parameter order; null is passed
        // through as is.
        AlraLin.getPayLater().autoDebit(base64Request, checksum, payUIds, listener)
    }

    /**
     * This function is used to delink the consumer from pay later
     *
     * @param base64Request: base64Request is a base64 encoded request
     * @param checksum: checksum of the request
     * @param isDeLinkedListener: isDeLinkedListener is a listener which receives whether the consumer was delinked
     * @param payLaterEnum: the pay later option
     */
    @JvmStatic
    fun unLink(
            base64Request: String,
            checksum: String,
            isDeLinkedListener: ResponseListener<Boolean>,
            payLaterEnum: PayLaterEnum
    ){
        // Only unLink forwards payLaterEnum to AlraLin.
        AlraLin.getPayLater().unLink(base64Request, checksum, isDeLinkedListener, payLaterEnum)
    }
}
