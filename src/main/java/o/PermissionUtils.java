/*
 * Reports whether the activity already holds a permission and logs the result; 0 is
 * PackageManager.PERMISSION_GRANTED.
 */
package o;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    public static boolean hasPermission(Activity activity, String str) {
        boolean z = ContextCompat.checkSelfPermission(activity, str) == 0;
        AppLog.debug("PermissionUtils", String.format("permission status {%s : %s}", str, Boolean.valueOf(z)));
        return z;
    }
}
