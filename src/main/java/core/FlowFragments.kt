package core

import com.alralin.ui.paylater.PayLaterCredentialInputFragment
import com.alralin.ui.paylater.PayLaterVerifyInputFragment
import o.FragmentArgs
import shared.PayLaterArguments

/** The fragments of the pay-later screen's steps, with their arguments. */
internal object FlowFragments {
    fun newSelection(base64Request: String, checksum: String, payLaterName: String, offerTags: ArrayList<String>?) =
        PayLaterCredentialInputFragment().apply {
            bindArguments(FragmentArgs.PayLaterCredentialInputFragmentArgs(base64Request, checksum, payLaterName, offerTags ?: arrayListOf()))
        }

    fun newOtpFragment(
        base64Request: String,
        checksum: String,
        payLaterName: String,
        mobileNumber: String,
        transactionRefNo: String,
        dueDate: String,
    ) = PayLaterVerifyInputFragment().apply {
        applyArguments(PayLaterArguments.FragmentArgs(base64Request, checksum, payLaterName, transactionRefNo, mobileNumber, dueDate))
    }
}
