/*
 * Covers net banking under Robolectric, with the payments GraphQL endpoint set by a system
 * property to a local mock server. The server answers createNetbankingOrder with the login page
 * URL and any other request with a net-banking config that turns on login assist for that page.
 * openPaymentPage starts net banking from a host activity and builds NetBankingWebViewActivity
 * from the intent that was started. The tests wait for the login page to load, then drive the web
 * view client and the JavaScript bridge, and check that a completion report finishes the page with
 * RESULT_OK only while the page is on the opened origin.
 */
package com.alralin.netbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import common.GraphQlInterfaceProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import o.NetBanking;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** G8: net banking opens the bank's page from the order, assists its login and ends with the page's result. */
@RunWith(RobolectricTestRunner.class)
public class NetBankingWebViewActivityTest {

    /**
     * One server for the whole class, started and shut down by the class-level methods below.
     */
    private static final MockWebServer server = new MockWebServer();

    /**
     * The order answer's URL; the config's loginPageUrlRegex bank\.test/login matches it, so this
     * page gets login assist.
     */
    private static final String LOGIN_PAGE = "https://bank.test/login";

    @BeforeClass
    public static void pointThePaymentsBackendAtThisMachine() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // All requests share one path, so the operation name in the body decides the
                // answer.
                if (request.getBody().readUtf8().contains("createNetbankingOrder")) {
                    return new MockResponse().setBody("{\"data\":{\"createNetbankingOrder\":{\"__typename\":\"Order\",\"url\":\"" + LOGIN_PAGE + "\"}}}");
                }
                // Any other request gets the config: login assist on, OTP reading and submitting
                // off, and one page with locators for the customer id, password and login button.
                return new MockResponse().setBody("{\"data\":{\"netBankingConfig\":{\"__typename\":\"NetBankingConfig\","
                        + "\"loginAssist\":true,\"autoReadOTP\":false,\"autoSubmitOTP\":false,\"otpSubmitTimeInSeconds\":5,"
                        + "\"netBankingPaymentPages\":[{\"__typename\":\"NetBankingPaymentPage\",\"showResendButton\":false,"
                        + "\"disableURLScan\":false,\"loginPageUrlRegex\":\"bank\\\\.test/login\","
                        + "\"customerIdInputField\":\"document.getElementById('id')\",\"passwordInputField\":\"document.getElementById('pw')\","
                        + "\"loginButton\":\"document.getElementById('go')\"}]}}}");
            }
        });
        server.start();
        // Set after start(), so the URL holds the port the server actually bound.
        System.setProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING, server.url("/graphql").toString());
    }

    @AfterClass
    public static void stop() throws Exception {
        System.clearProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING);
        server.shutdown();
    }

    /**
     * Polls for up to 10 seconds, idling the main looper between checks so that network callbacks
     * run; a timeout fails the final assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    // Starts net banking as the app does and opens the page that its intent names
    private static NetBankingWebViewActivity openPaymentPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The order as URL-safe Base64 JSON, the form the request argument takes.
        String request = Base64.getUrlEncoder().encodeToString(
                "{\"merchantKey\":\"m\",\"accountKey\":\"a\",\"orderNumber\":\"o-1\",\"amount\":10.0,\"customer\":{\"id\":\"c\"}}"
                        .getBytes(StandardCharsets.UTF_8));
        NetBanking.startNetBanking(host, request, "sum-1", "HDFC", 5);
        // Net banking starts the page for a result from the host; the test takes that intent
        // rather than letting it launch.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;

        return Robolectric.buildActivity(NetBankingWebViewActivity.class, started).setup().get();
    }

    @Test
    public void theBankPageIsOpenedItsLoginAssistedAndItsResultReturned() throws Exception {
        NetBankingWebViewActivity page = openPaymentPage();
        WebView webView = page.getWebView();
        ShadowWebView web = shadowOf(webView);
        // Holds until the order answer has come back and the web view has loaded the login URL.
        await(() -> LOGIN_PAGE.equals(web.getLastLoadedUrl()));
        // Once the bank's config is in, its login page is checked for the customer id and password fields.
        await(() -> {
            // onPageFinished is called again on each poll because the config can arrive after an
            // earlier call; once it is in, the script checks for the login fields, including the
            // password locator.
            web.getWebViewClient().onPageFinished(webView, LOGIN_PAGE);
            String script = web.getLastEvaluatedJavascript();
            return script != null && script.contains("loginElementsExist") && script.contains("document.getElementById('pw')");
        });

        ((NetBankingWebViewActivity.JsBridge) web.getJavascriptInterface("JSInterface"))
                .onPaymentComplete("{\"status\":1,\"orderId\":\"o-1\",\"amount\":10.0,\"transactionId\":\"t-1\"}");

        // A completion report from the login page's origin finishes the page with RESULT_OK and a
        // result holding the transaction id.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getStringExtra("result").contains("t-1"));
    }

    @Test
    public void aPageOfAnotherOriginCannotReportThePaymentResult() throws Exception {
        NetBankingWebViewActivity page = openPaymentPage();
        WebView webView = page.getWebView();
        await(() -> LOGIN_PAGE.equals(shadowOf(webView).getLastLoadedUrl()));
        // The web view moves to another origin before the bridge call, so the completion report is
        // dropped and the page keeps running.
        webView.loadUrl("https://other.test/pay");

        ((NetBankingWebViewActivity.JsBridge) shadowOf(webView).getJavascriptInterface("JSInterface"))
                .onPaymentComplete("{\"status\":1,\"orderId\":\"o-1\",\"amount\":10.0,\"transactionId\":\"t-1\"}");

        assertFalse(page.isFinishing());
    }
}
