/*
 * Exercises UPI payments from JavaScript through the payment module in three ways: through an
 * installed UPI app chosen by label, through an app launched by package, and by a collect request
 * to a UPI ID. Each call opens UpiActivity or UpiWebViewActivity for result. The test starts that
 * activity from the recorded intent, answers whatever it opens in turn, and returns its result to
 * JavaScript's opener. Server operations get canned answers from the helper's map; in the app
 * flows, the orderId found in JavaScript's data comes from the verifyAndUpdateTxn answer.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.alralin.upi.UpiActivity;
import com.alralin.upi.UpiWebViewActivity;
import com.facebook.react.bridge.ReadableMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Map;

/** G0, G2, G3: JavaScript pays by UPI through the payment module: a UPI app, PhonePe, a UPI ID. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class)
public class PaymentModuleUpiTest {
    /**
     * The verification answer for order ORD-5 and amount 75; its payment result's orderId is what
     * the first test finds in JavaScript's data.
     */
    private static final String VERIFIED = "{\"__typename\":\"Txn\",\"status\":true,\"amount\":75.0,\"merchantOrderNumber\":\"ORD-5\","
            + "\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"orderId\":\"ORD-5\",\"amount\":75.0,\"transactionId\":\"T-7\"}}";

    private PaymentsJs js;

    @After
    public void stop() throws Exception {
        js.stop();
    }

    @Test
    public void aUpiAppPaysTheOrderAndJavaScriptGetsTheVerifiedPayment() throws Exception {
        js = new PaymentsJs(Map.of(
                "createUPIIntentOrder", "{\"__typename\":\"UPIIntentOrder\",\"transactionRefNumber\":\"T-7\",\"intentURL\":\"upi://pay?pa=shop@bank&am=75\"}",
                "verifyAndUpdateTxn", VERIFIED));
        // Builds one app that can handle UPI view intents, labelled with the same name JavaScript
        // passes in the call below.
        ResolveInfo bhim = new ResolveInfo();
        bhim.nonLocalizedLabel = "BHIM";
        bhim.activityInfo = new ActivityInfo();
        bhim.activityInfo.packageName = "in.bhim";
        bhim.activityInfo.name = "in.bhim.Pay";
        bhim.activityInfo.applicationInfo = new ApplicationInfo();
        bhim.activityInfo.applicationInfo.packageName = "in.bhim";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=xxxx&pn=xxxx&am=1&cu=INR&tn=xxxx")), bhim);

        js.payments.payWithUpiApp(PaymentsJs.request("ORD-5", 75), "sum-1", "BHIM", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        UpiActivity page = PaymentsJs.start(UpiActivity.class, opened.intent);
        // UpiActivity launches the chosen app for result, and the launched component's package
        // must be the one registered above.
        ShadowActivity.IntentForResult upiApp = PaymentsJs.opened(page);
        assertEquals("in.bhim", upiApp.intent.getComponent().getPackageName());
        // The app replies with a response extra of key=value pairs reporting success; JavaScript
        // then gets success with the verified order.
        shadowOf(page).receiveResult(upiApp.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=U1&Status=SUCCESS"));
        js.returns(opened, page);

        ReadableMap answer = js.answer();
        assertTrue(answer.getBoolean("success"));
        assertTrue(answer.getString("data"), answer.getString("data").contains("\"orderId\":\"ORD-5\""));
    }

    @Test
    public void phonePeIsOpenedForTheOrderWhenItsAppIsInstalled() throws Exception {
        js = new PaymentsJs(Map.of(
                "createPhonePeOrder", "{\"__typename\":\"PhonePeOrder\",\"checksum\":\"pp-sum\",\"base64Body\":\"cGF5\","
                        + "\"apiEndPoint\":\"/pg/v1/pay\",\"transactionId\":\"T-7\",\"headers\":\"{}\"}",
                "verifyAndUpdateTxn", VERIFIED));
        PackageInfo phonePe = new PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        // Installing a package of this name is what makes the app count as installed for this
        // flow.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(phonePe);

        js.payments.payWithPhonePe(PaymentsJs.request("ORD-5", 75), "sum-1", "", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        UpiActivity page = PaymentsJs.start(UpiActivity.class, opened.intent);
        // The app is opened by its package, with the order's base64Body from the canned answer
        // passed unchanged as the data extra.
        ShadowActivity.IntentForResult app = PaymentsJs.opened(page);
        assertEquals("com.phonepe.app", app.intent.getPackage());
        assertEquals("cGF5", app.intent.getStringExtra("data"));
        // An OK result with no extras is enough for the success the assertion below requires.
        shadowOf(page).receiveResult(app.intent, Activity.RESULT_OK, new Intent());
        js.returns(opened, page);

        assertTrue(js.answer().getBoolean("success"));
    }

    @Test
    public void aUpiIdIsAskedToPayOnTheCollectPage() throws Exception {
        // Only the collect order is answered; its redirect URL is the page the WebView must load.
        js = new PaymentsJs(Map.of("createUPICollectOrder",
                "{\"__typename\":\"UPICollectOrder\",\"transactionRefNumber\":\"T-1\",\"redirectURL\":\"https://pay.test/collect/T-1\"}"));

        js.payments.payWithVpa(PaymentsJs.request("ORD-3", 50), "sum-1", "payer@okbank", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        UpiWebViewActivity page = PaymentsJs.start(UpiWebViewActivity.class, opened.intent);
        WebView web = page.getWebView();
        PaymentsJs.await(() -> "https://pay.test/collect/T-1".equals(shadowOf(web).getLastLoadedUrl()));
        // The page exposes an object named JSInterface to its WebView. The test calls its
        // onPaymentComplete by reflection, as the page's script would, with status 1 for ORD-3 and
        // amount 50.0.
        Object bridge = shadowOf(web).getJavascriptInterface("JSInterface");
        Method onPaymentComplete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        onPaymentComplete.invoke(bridge, "{\"status\":1,\"orderId\":\"ORD-3\",\"amount\":50.0}");
        // The page, now holding that payment, is returned to JavaScript's opener, and the order
        // number must appear in the data.
        js.returns(opened, page);

        ReadableMap answer = js.answer();
        assertTrue(answer.getBoolean("success"));
        assertTrue(answer.getString("data").contains("ORD-3"));
    }
}
