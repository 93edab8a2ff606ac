/*
 * Three outcomes, so callers can tell a plain denial from a permanent one.
 */
package common

/** The answer to one runtime permission request. */
interface PermissionCallback {
    fun onGranted()

    fun onDenied()

    /** Denied with "don't ask again": the system shows no dialog any more. */
    fun onPermanentlyDenied()
}
