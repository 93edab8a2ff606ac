/*
 * Checks one permission, asks the system for it when it is missing, and sorts the answer into
 * granted, denied or permanently denied for the callback. The listener is set before the request
 * is made, so the answer cannot arrive with no one listening.
 */
package common

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import o.ReactActivityHolder

/**
 * Asks for one runtime permission from a React screen. The system's answer reaches the React
 * activities' permission listener (ReactActivityHolder), which hands it to the callback.
 */
object PermissionHelper {

    /**
     * A permission already held is granted at once; without an activity nothing can be asked, so
     * it counts as denied.
     */
    fun request(permission: String, callback: PermissionCallback, activity: Activity?, requestCode: Int) {
        if (activity == null) {
            callback.onDenied()
            return
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted()
            return
        }
        // Answers carrying another request code are ignored, so requestCode has to be distinct
        // from other pending requests.
        ReactActivityHolder.setPermissionsListener { code, _, grantResults ->
            if (code == requestCode) {
                when {
                    // An empty result does not count as granted and falls through to the rationale
                    // check.
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> callback.onGranted()
                    // No rationale to show after a denial means the user chose not to be asked again.
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> callback.onPermanentlyDenied()
                    else -> callback.onDenied()
                }
            }
        }
        // requestPermissions returns at once; the answer comes later through the listener above.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    /** The same request, under the name the app-update download uses. */
    fun requestPermission(permission: String, callback: PermissionCallback, activity: Activity?, requestCode: Int) =
        request(permission, callback, activity, requestCode)
}
