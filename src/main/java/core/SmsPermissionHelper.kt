/*
 * Wraps one PermissionHelper built at construction and forwards every call to it, renaming only
 * the two listener callbacks. The request-code filtering, the UI-thread request and the
 * all-or-nothing grant rule apply unchanged.
 */
package core

import android.app.Activity

/** core.PermissionHelper (the SMS permissions) under the listener names of the net banking page. */
class SmsPermissionHelper(activity: Activity, requestCode: Int, listener: Listener) {
    interface Listener {
        fun onPermissionGranted()

        fun onPermissionDenied()
    }

    private val helper = PermissionHelper(activity, requestCode, object : PermissionHelper.Listener {
        override fun onSmsPermissionGranted() = listener.onPermissionGranted()

        override fun onSmsPermissionDenied() = listener.onPermissionDenied()
    })

    fun isPermissionGranted(): Boolean = helper.isPermissionGranted()

    fun requestPermission() = helper.requestPermission()

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) =
        helper.onRequestPermissionsResult(requestCode, permissions, grantResults)
}
