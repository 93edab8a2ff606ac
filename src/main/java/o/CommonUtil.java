package o;

import android.os.Build;

/**
 * The platform's API level.
 */
public final class CommonUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private CommonUtil() {
    }
}
