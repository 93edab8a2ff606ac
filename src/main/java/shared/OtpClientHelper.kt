/*
 * Checks the SMS permissions and, when needed, requests them through a fragment, reporting the
 * outcome to a Callback.
 */
package shared

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Lets an OTP screen read the OTP from the SMS it receives: once the SMS permissions are held, or
 * granted when the screen asks for them, the callback registers its SMS receiver; refused, the
 * callback hears of it through getError. The permission request answers through the fragment, so
 * the screen's request code is not needed.
 */
class OtpClientHelper(private val activity: Activity, @Suppress("UNUSED_PARAMETER") requestCode: Int, private val callback: Callback) {
    /**
     * registerSmsReceiver runs either at once or after the answer; getError runs only after a
     * refusal.
     */
    interface Callback {
        fun registerSmsReceiver()

        fun getError()
    }

    /** Asks, for the fragment, for the permissions not held yet; call it from the fragment's onCreate. */
    fun attach(fragment: Fragment) {
        // Both permissions must already be held to skip the request; with one held and one
        // missing, the whole array is requested again.
        if (PERMISSIONS.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.registerSmsReceiver()
            return
        }
        // An empty answer counts as a refusal, because all on an empty map alone would be true.
        // Registration must happen before the fragment is started, which is why attach belongs in
        // onCreate.
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.isNotEmpty() && granted.values.all { it }) callback.registerSmsReceiver() else callback.getError()
        }.launch(PERMISSIONS)
    }

    private companion object {
        /**
         * Both permissions are asked for together, in one request.
         */
        val PERMISSIONS = arrayOf(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS)
    }
}
