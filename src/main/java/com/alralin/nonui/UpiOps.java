/*
 * Forwards every UPI call from a single stateless instance to UpiHelper, some through its static
 * methods and some through UpiHelper.INSTANCE. There are no argument checks, so nulls reach the
 * helper unchanged. The calls come in three kinds: ones that answer through a ResponseListener,
 * ones that start a screen from the given Activity with the caller's requestCode, and
 * getVpaIntent, which only returns an Intent. init is the one call that hands state to UpiHelper;
 * the rest pass everything per call.
 */
package com.alralin.nonui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiAvailability;
import com.alralin.commons.upi.UpiCollectAvailability;

import java.util.List;

import o.UpiHelper;

/**
 * The UPI operations that AlraLin.getUpi() gives the app and the UPI screens; each is one of
 * o.UpiHelper's flows. init keeps the application that the UPI app checks read the device with.
 */
public final class UpiOps {
  public static final UpiOps Instance = new UpiOps();

  private UpiOps() {
  }

  public final void init(Application application) {
    UpiHelper.setApplication(application);
  }

  public final void shouldShowUpiSDK(UPI upi, String base64Request, String checksum,
      ResponseListener<UpiAvailability> listener) {
    // The trailing null fills UpiHelper's last parameter, which this entry point never lets
    // callers supply.
    UpiHelper.INSTANCE.checkAvailability(upi, listener, base64Request, checksum, null);
  }

  public final void payWithGPay(Activity activity, String base64Request, String checksum,
      List<String> offerTags, int requestCode) {
    // offerTags is not checked here and goes on as given, null included.
    UpiHelper.startGPayActivity(activity, base64Request, checksum, offerTags, requestCode);
  }

  public final void payWithPhonePe(Activity activity, String base64Request, String checksum,
      List<String> offerTags, int requestCode) {
    UpiHelper.startPhonePeActivity(activity, base64Request, checksum, offerTags, requestCode);
  }

  /**
   * Asks with only a Context, while getUpiAppsList also sends the request and checksum; both
   * answer with a UpiAppsResponse.
   */
  public final void getDeviceUpiApps(Context context, ResponseListener<UpiAppsResponse> listener) {
    UpiHelper.INSTANCE.checkUpiAppsDevice(context, listener);
  }

  public final void getUpiAppsList(Context context, String base64Request, String checksum,
      ResponseListener<UpiAppsResponse> listener) {
    UpiHelper.INSTANCE.checkUpiAppsInDevice(context, base64Request, checksum, listener);
  }

  public final void getUpiCollectAvailability(String base64Request, String checksum,
      ResponseListener<UpiCollectAvailability> listener) {
    UpiHelper.checkUpiCollectAvailability(base64Request, checksum, listener);
  }

  public final void payWithVPA(Activity activity, String base64Request, String checksum, String vpa,
      int requestCode) {
    UpiHelper.startVpaActivity(activity, base64Request, checksum, vpa, requestCode);
  }

  /** The intent of the collect screen, for callers that start it themselves (requestCode is theirs). */
  public final Intent getVpaIntent(Activity activity, String base64Request, String checksum, String vpa,
      int requestCode) {
    return UpiHelper.getVpaIntent(activity, base64Request, checksum, vpa);
  }

  public final void payWithUpiApp(Activity activity, String base64Request, String checksum, UpiApp app,
      int requestCode) {
    UpiHelper.startUpiAppActivity(activity, base64Request, checksum, app, requestCode);
  }

  public final void payWithUpiIntentAppName(Activity activity, String base64Request, String checksum,
      String upiAppName, int requestCode) {
    // Chooses the app by a name string rather than by payWithUpiApp's UpiApp value. It goes to
    // UpiHelper's availability check instead of a start method.
    UpiHelper.checkUpiAppAvailability(activity, base64Request, checksum, upiAppName, requestCode);
  }
}
