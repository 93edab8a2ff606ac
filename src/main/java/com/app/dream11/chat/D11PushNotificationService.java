package com.app.dream11.chat;

import android.os.Bundle;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import com.ixtelin.androidsdk.plugins.push.v2.IxtelinPushAPI;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import o.CleverTapPushHandler;
import o.PushLogger;

/**
 * Routes incoming pushes to exactly one handler, checked in order: sendbird, then CleverTap, then
 * Ixtelin; other messages are dropped.
 */
public class D11PushNotificationService extends FirebaseMessagingService {

  private static final String SENDBIRD_KEY = "sendbird";

  @Override
  public void onNewToken(String token) {
    PushLogger pushLogger = new PushLogger(this);
    IChatFeature haptikManager = DreamApplication.getInstance()
        .getHaptikWebView()
        .getChatFeature();

    // clever tap support
    CleverTapAPI cleverTapInstance = CleverTapAPI.getDefaultInstance(this);
    if (cleverTapInstance != null) {
      cleverTapInstance.pushFcmRegistrationId(token, true);
    }

    DreamApplication.getInstance().getRemoteConfig().setPushToken(token);

    // The subscription is not kept, so it cannot be cancelled; both a false result and an error
    // are only logged.
    haptikManager.registerForPush(token)
        .subscribe(
            tokenRefreshedCorrectly -> {
              if (!tokenRefreshedCorrectly) {
                PushLogger.logError("Error while refreshing push token");
              }
            },
            throwable -> {
              PushLogger.logError("Error while refreshing push token", throwable);
            }
        );
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Map<String, String> data = remoteMessage.getData();

    if (data != null) {
      // The sendbird key is checked first, so a message carrying it is never passed to CleverTap
      // or Ixtelin.
      if (isFromSendbird(data)) {
        ChatNotificationHelper.makeChatNotification(this, data.get(SENDBIRD_KEY));
      } else if (isFromCleverTap(data)) {
        sendCleverTapNotification(remoteMessage);
      } else if (IxtelinPushAPI.isIxtelinNotification(remoteMessage)) {
        IxtelinPushAPI.handleNotification(remoteMessage, getApplicationContext());
      }
    }
  }

  private boolean isFromSendbird(Map<String, String> data) {
    return data.containsKey(SENDBIRD_KEY);
  }

  /**
   * Any exception while reading the notification info counts as not from CleverTap, so the message
   * falls through to the Ixtelin check.
   */
  private boolean isFromCleverTap(Map<String, String> data) {
    try {
      return CleverTapAPI.getNotificationInfo(getExtrasFromMap(data)).fromCleverTap;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Copies every entry into a Bundle as a string, since CleverTap reads notification info from a
   * Bundle.
   */
  private Bundle getExtrasFromMap(Map<String, String> extras) {
    Bundle bundle = new Bundle();

    for (Map.Entry<String, String> item : extras.entrySet()) {
      bundle.putString(item.getKey(), item.getValue());
    }

    return bundle;
  }

  private void sendCleverTapNotification(RemoteMessage remoteMessage) {
    CleverTapPushHandler cleverTapPushHandler = new CleverTapPushHandler();
    cleverTapPushHandler.handleMessage(getApplicationContext(), remoteMessage);
  }
}
