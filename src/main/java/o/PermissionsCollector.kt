package o

import android.app.Activity
import android.content.pm.PackageInfo

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

/**
 * Splits the permissions requested by the activity's package into granted and denied ones, kept in
 * grantedPermissions and deniedPermissions after each invoke.
 */
class PermissionsCollector(private val activity: Activity) :
    Lambda<Unit>(0),
    () -> Unit {
    val grantedPermissions = ArrayList<String>()
    val deniedPermissions = ArrayList<String>()

    override fun invoke() {
        with(popOutdatedAttrHolders.getPackageInfoWithPermissions(activity)) {
            val permissions = requestedPermissions ?: return
            grantedPermissions.clear()
            deniedPermissions.clear()
            permissions.forEachIndexed { index, _ ->
                if (requestedPermissionsFlags!![index] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0)
                    grantedPermissions += permissions[index]
                else
                    deniedPermissions += permissions[index]
            }
        }
    }
}
