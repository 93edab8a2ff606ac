// Stand-in for the native module of the npm library react-native-sms-user-consent (no Maven
// registry serves it): the same JavaScript name, methods and events, on Google's SMS User Consent API.
package com.akvelon.reactnativesmsuserconsent;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * While JavaScript listens, an SMS with a one-time code makes the system ask the user for consent;
 * a message the user allows goes to JavaScript as SMS_RETRIEVED with its text, anything else as
 * SMS_RETRIEVE_ERROR.
 */
public class ReactNativeSmsUserConsentModule extends ReactContextBaseJavaModule {
    static final String SMS_RETRIEVED = "AKV_SMS_RETRIEVED";
    static final String SMS_RETRIEVE_ERROR = "AKV_SMS_RETRIEVE_ERROR";
    static final int CONSENT_REQUEST = 1103;

    private BroadcastReceiver receiver;

    private final BaseActivityEventListener consentResult = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            if (requestCode != CONSENT_REQUEST) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                emit(SMS_RETRIEVED, "sms", data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE));
            } else {
                emit(SMS_RETRIEVE_ERROR, "CONSENT_DENIED", "The user did not allow reading the SMS");
            }
        }
    };

    public ReactNativeSmsUserConsentModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReactNativeSmsUserConsent";
    }

    @ReactMethod
    public void startNativeSmsListener(Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject("NULL_ACTIVITY", "Could not subscribe, activity is null");
            return;
        }
        SmsRetriever.getClient(activity).startSmsUserConsent(null);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onSms(activity, intent.getExtras());
            }
        };
        activity.registerReceiver(receiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        getReactApplicationContext().addActivityEventListener(consentResult);
        promise.resolve(null);
    }

    @ReactMethod
    public void stopNativeSmsListener(Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null || receiver == null) {
            promise.reject("NOT_LISTENING", "Could not unsubscribe, nothing is listening");
            return;
        }
        activity.unregisterReceiver(receiver);
        receiver = null;
        getReactApplicationContext().removeActivityEventListener(consentResult);
        promise.resolve(null);
    }

    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }

    private void onSms(Activity activity, Bundle extras) {
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            emit(SMS_RETRIEVE_ERROR, "TIMEOUT", "No SMS arrived in time");
            return;
        }
        Intent consent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
        activity.startActivityForResult(consent, CONSENT_REQUEST);
    }

    private void emit(String event, String key, String value) {
        WritableMap params = Arguments.createMap();
        params.putString(key, value);
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, params);
    }
}
