/*
 * Builds the two UPI screens and sets their arguments before returning them. They are typed as
 * BaseFragment, so callers need not know the concrete class.
 */
package support

import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.ui.BaseFragment
import com.alralin.ui.upi.UPICollectFragment
import com.alralin.ui.upi.UPIIntentFragment
import o.FragmentArgs

/**
 * Makes the UPI screens' fragments with their arguments: the UPI app list and the UPI-ID screen.
 */
internal object UpiFragments {

    fun newIntentFragment(
        base64Request: String,
        checksum: String,
        apps: ArrayList<UpiApp>,
        upiCollectAvailability: UpiCollectAvailability,
        requestCode: Int
    ): BaseFragment<*> = UPIIntentFragment().apply {
        // The intent screen's arguments put the collect availability before the request code and
        // end with the apps. The collect screen's arguments put the request code before the
        // availability, so the two orders differ and each must be matched with care.
        applyArguments(FragmentArgs.UpiIntent(base64Request, checksum, upiCollectAvailability, requestCode, apps))
    }

    fun newCollectFragment(
        base64Request: String,
        checksum: String,
        upiCollectAvailability: UpiCollectAvailability,
        requestCode: Int
    ): BaseFragment<*> = UPICollectFragment().apply {
        setUpiCollectArguments(FragmentArgs.UpiCollect(base64Request, checksum, requestCode, upiCollectAvailability))
    }
}
