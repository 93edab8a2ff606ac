/*
 * Checks both SMS permissions together and reports one granted-or-denied outcome to the listener.
 * requestPermission runs on the UI thread and answers at once when both permissions are already
 * held; otherwise it starts the system request under requestCode. The host activity must forward
 * its onRequestPermissionsResult here, and results for any other request code are dropped.
 */
package core

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the SMS permissions (read the inbox, receive new messages) that let a payment page read
 * the bank's OTP itself, and tells the listener on the main thread whether it holds them.
 */
class PermissionHelper(
    private val activity: Activity,
    private val requestCode: Int,
    private val listener: Listener
) {
    interface Listener {
        fun onSmsPermissionGranted()

        fun onSmsPermissionDenied()
    }

    fun isPermissionGranted(): Boolean = PERMISSIONS.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission() {
        activity.runOnUiThread {
            if (isPermissionGranted()) {
                listener.onSmsPermissionGranted()
            } else {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode)
            }
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        // An empty grantResults counts as denied, and so does any single refusal: READ_SMS granted
        // with RECEIVE_SMS refused still calls onSmsPermissionDenied.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            listener.onSmsPermissionGranted()
        } else {
            listener.onSmsPermissionDenied()
        }
    }

    private companion object {
        val PERMISSIONS = arrayOf(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS)
    }
}
