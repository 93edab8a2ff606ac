/*
 * Callback contract for CleverTap in-app notifications, with one method each for an action with a
 * Context and a Bundle, a button click carrying form data, and a dismiss.
 */
package common;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.inapp.CTInAppNotification;

import java.util.HashMap;

public interface InAppNotificationListener {

  void onInAppAction(Context context, CTInAppNotification notification, Bundle params);

  void onInAppButtonClick(CTInAppNotification notification, Bundle params,
      HashMap<String, String> formData);

  void onInAppDismiss(CTInAppNotification notification, Bundle params);
}
