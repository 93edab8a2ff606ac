/*
 * Contract for UPI flows. Two queries answer through a ResponseListener, and four calls start a
 * collect, mandate, payment or refund flow from an Activity with a request code.
 */
package o;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiAvailability;

public interface UpiFlowHandler {
    /**
     * The availability check takes a UPI instance, while the app list query takes a Context.
     */
    void checkUpiAvailability(UPI upi, String first, String second, ResponseListener<UpiAvailability> responseListener);

    void fetchUpiApps(Context context, String first, String second, ResponseListener<UpiAppsResponse> responseListener);

    void startUpiCollect(Activity activity, int requestCode, String first, String second, String third);

    void startUpiMandate(Activity activity, int requestCode, String first, String second, String third);

    void startUpiPayment(Activity activity, int requestCode, String first, String second, String third);

    void startUpiRefund(Activity activity, int requestCode, String first, String second, String third);
}
