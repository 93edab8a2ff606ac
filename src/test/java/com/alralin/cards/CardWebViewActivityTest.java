/*
 * Runs the saved-card payment flow under Robolectric, with the payments GraphQL endpoint set by a
 * system property to a local mock server. The server answers a payWithCard request with the bank
 * page URL and any other request with an OTP-reading config for that page. openBankPage starts the
 * flow through CardOps from a host activity, builds CardWebViewActivity from the intent that was
 * started, and waits until the web view has loaded the bank page. The tests then drive the web
 * view client, the JavaScript bridge, the OTP sheet and the SMS consent broadcast, and check the
 * activity's result or the last script it evaluated; the last test calls the OTP parser on its
 * own.
 */
package com.alralin.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alralin.cards.otp.AutoOtpReadBottomSheet;
import com.alralin.commons.cards.ConsentType;
import com.alralin.nonui.CardOps;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import common.GraphQlInterfaceProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** G5/G6: a saved card's payment page, with the bank's OTP read from an SMS. */
@RunWith(RobolectricTestRunner.class)
public class CardWebViewActivityTest {

    /**
     * One server for the whole class: it is started in the BeforeClass method and shut down in the
     * AfterClass method.
     */
    private static final MockWebServer server = new MockWebServer();

    /**
     * The payment request as URL-safe Base64 of a JSON order; every test sends the same string.
     */
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(
            ("{\"merchantKey\":\"merchant-1\",\"accountKey\":\"account-1\",\"orderNumber\":\"o-1\",\"amount\":100.0,"
                    + "\"customer\":{\"id\":\"customer-1\"}}").getBytes(StandardCharsets.UTF_8));

    /**
     * The URL the mocked payment answer returns; the config's urlRegex bank\.test/acs matches it,
     * which is why the page looks for OTP elements after it finishes loading.
     */
    private static final String BANK_PAGE = "https://bank.test/acs";

    @BeforeClass
    public static void pointThePaymentsBackendAtThisMachine() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                // Every request goes to the same /graphql path, so the operation name in the body
                // decides the answer.
                if (body.contains("payWithCard")) {
                    return new MockResponse().setBody("{\"data\":{\"payWithCardToken\":{\"__typename\":\"PayWithCardToken\","
                            + "\"url\":\"" + BANK_PAGE + "\",\"message\":\"ok\",\"DPOrderNumber\":\"o-1\",\"amount\":100.0}}}");
                }
                // Any other request gets the OTP config: auto-read on, auto-submit off, and one
                // payment page with locators for the otp, go and re elements, sender pattern BANK,
                // body pattern OTP and a six-digit OTP pattern.
                return new MockResponse().setBody("{\"data\":{\"otpReadConfig\":{\"__typename\":\"OtpReadConfig\","
                        + "\"autoReadOTP\":true,\"autoSubmitOTP\":false,\"otpSubmitTimeInSeconds\":5,\"paymentPages\":[{"
                        + "\"__typename\":\"PaymentPage\",\"issuer\":null,\"urlRegex\":\"bank\\\\.test/acs\","
                        + "\"otpInput\":\"document.getElementById('otp')\",\"submitButton\":\"document.getElementById('go')\","
                        + "\"resendLink\":\"document.getElementById('re')\",\"senderRegex\":\"BANK\",\"messageBodyRegex\":\"OTP\","
                        + "\"otpRegex\":\"\\\\d{6}\",\"showResendButton\":true,\"timer\":30,\"disableURLScan\":false,\"resendLimit\":2}]}}}");
            }
        });
        server.start();
        // Set after start(), so the URL holds the port the server actually bound.
        System.setProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING, server.url("/graphql").toString());
    }

    @AfterClass
    public static void stop() throws Exception {
        // Cleared before shutdown so that later test classes do not inherit this endpoint.
        System.clearProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING);
        server.shutdown();
    }

    /**
     * Polls the condition for up to 10 seconds, idling the main looper between checks so that
     * callbacks posted from network threads run; it then asserts the condition, so a timeout fails
     * the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** CardOps' saved-card payment opens the card page, which loads the bank page that the backend gives. */
    private static CardWebViewActivity openBankPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CardOps.INSTANCE.payWithSavedCard(host, 7, REQUEST, "sum-1", "123", "tok-1", ConsentType.NONE,
                "HDFC", "VISA", "CREDIT");
        // CardOps starts the card page for a result from the host; the test takes that intent
        // rather than letting Robolectric launch it.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CardWebViewActivity.class.getName(), started.getComponent().getClassName());

        // Building the page from the captured intent gives it exactly the extras CardOps packed.
        CardWebViewActivity page = Robolectric.buildActivity(CardWebViewActivity.class, started).setup().get();
        ShadowWebView web = shadowOf((WebView) page.getWebView());
        // Holds until the payWithCard answer has come back from the mock server and the web view
        // has loaded its URL.
        await(() -> BANK_PAGE.equals(web.getLastLoadedUrl()));
        return page;
    }

    @Test
    public void theBanksRedirectFinishesThePageWithThePaymentResult() throws Exception {
        CardWebViewActivity page = openBankPage();
        WebView webView = page.getWebView();

        // A navigation to a merchant return URL with status 1 finishes the page with RESULT_OK and
        // a result string holding the order id and the transaction reference.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://merchant.test/done?status=1&orderId=o-1&amount=100.0&txnRefNo=t-1");

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String result = shadowOf(page).getResultIntent().getStringExtra("result");
        assertTrue(result, result.contains("o-1") && result.contains("t-1"));
    }

    @Test
    public void onlyAPageOfTheOpenedOriginReportsThePaymentResult() throws Exception {
        CardWebViewActivity page = openBankPage();
        WebView webView = page.getWebView();
        // The bridge registered under JSInterface, called here as the page's JavaScript would call
        // it.
        CardWebViewActivity.JsBridge bridge =
                (CardWebViewActivity.JsBridge) shadowOf(webView).getJavascriptInterface("JSInterface");
        String paid = "{\"status\":1,\"orderId\":\"o-1\",\"amount\":100.0,\"transactionId\":\"t-1\"}";

        // While the web view is on another origin, the bridge's completion call is ignored and the
        // page stays open.
        webView.loadUrl("https://other.test/pay");
        bridge.onPaymentComplete(paid);
        assertFalse(page.isFinishing());

        // Once a bank.test page, on the origin of the bank page that was opened, is loaded, the
        // same call finishes the page with the result.
        webView.loadUrl("https://bank.test/done");
        bridge.onPaymentComplete(paid);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getStringExtra("result").contains("t-1"));
    }

    @Test
    public void anOtpFromTheBanksSmsIsFilledInAndSubmittedOnTheBankPage() throws Exception {
        // READ_SMS and RECEIVE_SMS are granted up front, so the OTP comes straight to the sheet
        // here and not through the consent screen as in the next test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        CardWebViewActivity page = openBankPage();
        WebView webView = page.getWebView();
        ShadowWebView web = shadowOf(webView);
        // Once the OTP config is in, a finished bank page that it names is checked for its OTP elements.
        await(() -> {
            web.getWebViewClient().onPageFinished(webView, BANK_PAGE);
            String script = web.getLastEvaluatedJavascript();
            return script != null && script.contains("elementsExist");
        });

        ((CardWebViewActivity.JsBridge) web.getJavascriptInterface("JSInterface")).elementsExist("true", "true", "true");
        shadowOf(Looper.getMainLooper()).idle();
        AutoOtpReadBottomSheet sheet = (AutoOtpReadBottomSheet) page.getSupportFragmentManager().findFragmentByTag("AORBS");
        assertNotNull(sheet);

        // The SMS reaches the sheet directly; pressing submit makes the page evaluate a script
        // holding both the quoted OTP and the config's submit-button locator.
        sheet.onSmsReceived("AX-BANK", "Your OTP is 482913");
        sheet.requireView().findViewById(common.R.id.submit_otp).performClick();

        String script = web.getLastEvaluatedJavascript();
        assertTrue(script, script.contains("'482913'") && script.contains("document.getElementById('go')"));
    }

    @Test
    public void withoutSmsPermissionTheOtpComesThroughTheUserConsentScreen() throws Exception {
        CardWebViewActivity page = openBankPage();
        WebView webView = page.getWebView();
        ShadowWebView web = shadowOf(webView);
        await(() -> {
            web.getWebViewClient().onPageFinished(webView, BANK_PAGE);
            String script = web.getLastEvaluatedJavascript();
            return script != null && script.contains("elementsExist");
        });
        ((CardWebViewActivity.JsBridge) web.getJavascriptInterface("JSInterface")).elementsExist("true", "true", "true");
        // The READ_SMS request is answered with -1, which is PackageManager.PERMISSION_DENIED, so
        // the OTP has to come through the consent path below.
        page.onRequestPermissionsResult(102, new String[] {Manifest.permission.READ_SMS}, new int[] {-1});
        shadowOf(Looper.getMainLooper()).idle();

        // Play services, which hold the SMS retriever's send permission, announce the bank's SMS;
        // the page opens their consent screen for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, com.google.android.gms.common.api.Status.RESULT_SUCCESS);
        extras.putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        // The broadcast carries a success status and the consent intent; the page picks it up only
        // if its receiver for SMS_RETRIEVED_ACTION is registered by this point.
        page.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        shadowOf(Looper.getMainLooper()).idle();
        // The page started the consent intent for a result; its action is compared with the one
        // sent in the broadcast.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(consent.getAction(), asked.intent.getAction());

        // The user allows it: the OTP in the message goes to the sheet.
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "BANK: Your OTP is 482913"));
        AutoOtpReadBottomSheet sheet = (AutoOtpReadBottomSheet) page.getSupportFragmentManager().findFragmentByTag("AORBS");
        android.widget.TextView otp = sheet.requireView().findViewById(common.R.id.tv_otp);
        // The six-digit OTP is taken out of the returned message and shown in the sheet's OTP
        // field.
        assertEquals("482913", otp.getText().toString());
    }

    /**
     * With sender AX-SHOP against the sender pattern BANK, the first entry of the parse result's
     * matches is senderName.
     */
    @Test
    public void anSmsFromAnotherSenderIsNotTakenForTheOtp() {
        // The page's sender, body and OTP patterns must all match (app.OtpScriptHelper.validateSms).
        assertEquals("senderName", core.OtpReadHelper.INSTANCE.parseOtp("AX-SHOP", "BANK", "OTP", "\\d{6}",
                "Your OTP is 482913").getMatches().get(0));
    }
}
