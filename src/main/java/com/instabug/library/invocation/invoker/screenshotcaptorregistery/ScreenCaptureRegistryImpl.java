/*
 * Attaches and detaches one shared screen-capture callback on activities, but only when the device
 * runs API level 34 or later and the app holds the screen-capture detection permission. Both
 * register and unregister run the same check, through the nested checker held in the static
 * Companion field, so an activity on an older device or without the permission is left untouched.
 * The callback registered here is delivered on the main executor from the pool provider.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.instabug.library.BuildFieldsProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenCaptureRegistryImpl implements ScreenCaptureRegistry {
    public static final PermissionChecker Companion = new PermissionChecker(null);
    private final IbgScreenCaptureCallback callback;

    public static final class PermissionChecker {
        private PermissionChecker() {
        }

        // Screen capture detection needs API 34+ and the DETECT_SCREEN_CAPTURE permission
        public final boolean isScreenCaptureSupported(Context context) {
            // A null context skips both the permission check and the warning and gives false.
            if (BuildFieldsProvider.INSTANCE.isAtleastVersion34OrAbove() && context != null) {
                // A result of 0 is PackageManager.PERMISSION_GRANTED; any other result logs a
                // warning and falls through to false.
                if (ContextCompat.checkSelfPermission(context, "android.permission.DETECT_SCREEN_CAPTURE") == 0) {
                    return true;
                }
                InstabugSDKLogger.w("IBG-Core", "DETECT_SCREEN_CAPTURE permission is not granted");
            }
            return false;
        }

        public /* synthetic */ PermissionChecker(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ScreenCaptureRegistryImpl(IbgScreenCaptureCallback ibgScreenCaptureCallback) {
        Intrinsics.checkNotNullParameter(ibgScreenCaptureCallback, "ibgRegistryScreenCaptureCallback");
        // The same callback instance is passed to both register and unregister, which is what lets
        // the platform match and remove it.
        this.callback = ibgScreenCaptureCallback;
    }

    @Override
    public void unregister(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Unregistering uses the same check, so it only tries to remove a callback that register
        // could have added; if the permission was revoked in between, no unregister call is made.
        if (Companion.isScreenCaptureSupported(activity)) {
            activity.unregisterScreenCaptureCallback(this.callback);
        }
    }

    @Override
    public void register(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (Companion.isScreenCaptureSupported(activity)) {
            Executor mainExecutor = PoolProvider.getInstance().getMainExecutor();
            Intrinsics.checkNotNullExpressionValue(mainExecutor, "getInstance().mainExecutor");
            activity.registerScreenCaptureCallback(mainExecutor, this.callback);
        }
    }
}
