/*
 * Drives the SMS user-consent React Native module, created through
 * ReactNativeSmsUserConsentPackage, with shadowed bridge classes and JsEvents standing in for the
 * JavaScript side. listen resumes the host, starts the native listener and grants the SMS
 * Retriever send permission. smsArrives then broadcasts SMS_RETRIEVED with a status and a consent
 * intent. A success status must start the consent activity for a result, and the message returned
 * from it is emitted as AKV_SMS_RETRIEVED. A timeout is emitted as AKV_SMS_RETRIEVE_ERROR.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.akvelon.reactnativesmsuserconsent.ReactNativeSmsUserConsentModule;
import com.app.dream11.react.JsEvents;
import com.app.dream11.react.ShadowArguments;
import com.app.dream11.react.ShadowReactBridge;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowArguments.class, ShadowReactBridge.class}, instrumentedPackages = "com.facebook.react.bridge")
public class ReactNativeSmsUserConsentPackageTest {
    // JUnit makes a fresh instance for each test, so every test gets its own activity and
    // JsEvents.
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final JsEvents js = new JsEvents(activity.getApplication());

    /** JavaScript starts listening through the module that the package gives it. */
    private void listen() {
        js.onHostResume(activity);
        // The package must hand over the module as its first native module, under the name
        // JavaScript uses.
        NativeModule module = new ReactNativeSmsUserConsentPackage().createNativeModules(js).get(0);
        assertEquals("ReactNativeSmsUserConsent", module.getName());
        boolean[] started = new boolean[1];
        ((ReactNativeSmsUserConsentModule) module).startNativeSmsListener(new PromiseImpl(args -> started[0] = true, null));
        assertTrue(started[0]);
        // The test app sends the retriever broadcast itself, so it is granted the send permission
        // that the receiver can demand of senders.
        shadowOf(activity.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
    }

    private void smsArrives(int statusCode) {
        // The status decides which path the module takes, and the "consent" action lets the test
        // recognise the started consent intent.
        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, new Intent("consent")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anSmsTheUserAllowsReachesJavaScript() throws Exception {
        listen();
        smsArrives(CommonStatusCodes.SUCCESS);

        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("consent", consent.intent.getAction());
        // The request code is copied from the started intent, so the result is routed back to the
        // request the module made.
        js.onActivityResult(activity, consent.requestCode, Activity.RESULT_OK,
            new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "123456 is your code"));

        assertEquals("123456 is your code", js.next("AKV_SMS_RETRIEVED").getString("sms"));
    }

    @Test
    public void noSmsInTimeIsAnErrorForJavaScript() throws Exception {
        listen();
        smsArrives(CommonStatusCodes.TIMEOUT);

        // A timeout status must be reported as an error map with a TIMEOUT key.
        assertTrue(js.next("AKV_SMS_RETRIEVE_ERROR").hasKey("TIMEOUT"));
    }
}
