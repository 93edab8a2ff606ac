/*
 * Static entry points for UPI payments that null-check their arguments with Kotlin intrinsics and
 * then forward the call to the UPI object returned by AlraLin.getUpi(). startUpiOptionList instead
 * launches UPIOptionListActivity for a result, so the outcome returns to the calling activity's
 * onActivityResult under the given request code. The pay methods pass their request code on
 * unchanged. INSTANCE exists with a private constructor, but every method is static.
 */
package app;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiAvailability;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.upi.UPIOptionListActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UpiHelper {
    public static final UpiHelper INSTANCE = new UpiHelper();

    private UpiHelper() {
    }

    public static final void startUpiOptionList(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        UPIOptionListActivity.Companion companion = UPIOptionListActivity.Companion;
        // The intent carries the encoded request and the checksum for the option list screen.
        activity.startActivityForResult(UPIOptionListActivity.Companion.newIntent(activity, base64Request, checksum), requestCode);
    }

    public static void checkUpiAvailability(UPI upi, String base64Request, String checksum, ResponseListener<UpiAvailability> responseListener) {
        Intrinsics.checkNotNullParameter(upi, "");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        // Unlike the pay methods, this one accepts null request data and replaces it with empty
        // strings before forwarding; only upi and the listener must be non-null.
        if (base64Request == null) {
            base64Request = "";
        }
        if (checksum == null) {
            checksum = "";
        }
        AlraLin.getUpi().shouldShowUpiSDK(upi, base64Request, checksum, responseListener);
    }

    public static void payWithGPay(Activity activity, String base64Request, String checksum, List<String> list, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        // The app list is passed on without a null check, so any null handling is left to the UPI
        // object.
        AlraLin.getUpi().payWithGPay(activity, base64Request, checksum, list, requestCode);
    }

    public static void payWithPhonePe(Activity activity, String base64Request, String checksum, List<String> list, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AlraLin.getUpi().payWithPhonePe(activity, base64Request, checksum, list, requestCode);
    }

    /**
     * Needs no request or checksum; the result reaches the caller through the listener.
     */
    public static void getDeviceUpiApps(Context context, ResponseListener<UpiAppsResponse> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AlraLin.getUpi().getDeviceUpiApps(context, listener);
    }

    public static void payWithVpa(Activity activity, String base64Request, String checksum, String vpa, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        // The vpa value is only null-checked, not validated, before it is forwarded.
        Intrinsics.checkNotNullParameter(vpa, "");
        AlraLin.getUpi().payWithVPA(activity, base64Request, checksum, vpa, requestCode);
    }

    public static void payWithUpiIntentApp(Activity activity, String base64Request, String checksum, String upiAppName, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(upiAppName, "upiAppName");
        // Forwards upiAppName unchanged; no matching against installed apps happens here.
        AlraLin.getUpi().payWithUpiIntentAppName(activity, base64Request, checksum, upiAppName, requestCode);
    }
}
