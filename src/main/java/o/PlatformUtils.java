package o;

import android.os.Build;

/**
 * The platform's API level.
 */
public final class PlatformUtils {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private PlatformUtils() {
    }
}
