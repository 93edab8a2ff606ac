package com.alralin.wallets.alralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Result;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class AlraLinWebViewActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private AlraLinWebViewActivity open() {
        // createIntent on the Kotlin companion puts the URL in the intent that the activity loads
        // during setup.
        Intent intent = AlraLinWebViewActivity.Companion.createIntent(context, "https://pay.example/charge");
        return Robolectric.buildActivity(AlraLinWebViewActivity.class, intent).setup().get();
    }

    private static void pageReports(AlraLinWebViewActivity activity, String paymentResult) throws Exception {
        Object jsInterface = ((ShadowWebView) shadowOf(activity.getWebView())).getJavascriptInterface("JSInterface");
        Method onPaymentComplete = jsInterface.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        // setAccessible lets the reflective call go through whatever access the declared method
        // has, so it can be invoked as the page's JavaScript would.
        onPaymentComplete.setAccessible(true);
        onPaymentComplete.invoke(jsInterface, paymentResult);
    }

    private static Result<PaymentResult> result(Activity activity) {
        String json = shadowOf(activity).getResultIntent().getStringExtra("result");
        return new Gson().fromJson(json, new TypeToken<Result<PaymentResult>>() {}.getType());
    }

    @Test
    public void thePagesPaymentResultIsReturnedToTheCaller() throws Exception {
        AlraLinWebViewActivity activity = open();
        assertEquals("https://pay.example/charge", shadowOf(activity.getWebView()).getLastLoadedUrl());

        // A status of 1 is taken as success, and the result carries orderId ORD-7.
        pageReports(activity, "{\"status\":1,\"orderId\":\"ORD-7\",\"amount\":250.0}");

        // The finish and result are checked straight after the callback with no looper idling, so
        // the activity sets both synchronously.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ORD-7", result(activity).getData().getOrderId());
    }

    @Test
    public void aPageThatReportsNothingOrGarbageEndsWithAnUnknownError() throws Exception {
        AlraLinWebViewActivity activity = open();

        // Text that is not JSON must not throw out of the callback. It ends with RESULT_CANCELED
        // and the unknown error code.
        pageReports(activity, "not json");

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(ErrorResult.unknown().getCode(), result(activity).getError().getCode());
    }

    @Test
    public void upiLinksAreHandedToTheUpiApp() {
        AlraLinWebViewActivity activity = open();
        // An inner-class client is built on the activity so the URL hook can be called directly,
        // without a page load.
        AlraLinWebViewActivity.PaymentWebViewClient client = activity.new PaymentWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(activity.getWebView(), "upi://pay?pa=shop@bank"));

        // The link leaves as a plain ACTION_VIEW intent with the same URI, so the system resolves
        // which UPI app handles it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("upi://pay?pa=shop@bank"), started.getData());
    }

    @Test
    public void aUpiLinkWithoutAUpiAppKeepsThePaymentPageOpen() {
        AlraLinWebViewActivity activity = open();
        // checkActivities(true) makes startActivity throw when no installed activity resolves the
        // intent, as on a device without a UPI app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // The failed launch is absorbed: the link still counts as handled and the activity does
        // not finish, so the payment page stays open.
        assertTrue(activity.new PaymentWebViewClient().shouldOverrideUrlLoading(activity.getWebView(), "upi://pay?pa=shop@bank"));
        assertFalse(activity.isFinishing());
    }
}
