/*
 * Tests the UPI collect path. UpiHelper.startVpaActivity starts UpiWebViewActivity, which sends
 * createUPICollectOrder to the GraphQL endpoint set for each test and loads the returned
 * redirectURL in its WebView. The page ends the payment through onPaymentComplete on the object
 * registered as JSInterface, and that JSON becomes the activity's result. A VPA that is refused
 * never produces an order request, and a GraphQL error finishes the screen with the unknown error.
 */
package com.alralin.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Result;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.GraphQlInterfaceProvider;
import o.UpiHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** G3: pay by UPI collect to a VPA, through the gateway page the collect order names. */
@RunWith(RobolectricTestRunner.class)
public class UpiWebViewActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * URL-safe, unwrapped Base64 of the order JSON; ORD-3 and customer c-9 are asserted in the
     * request body later.
     */
    private final String request = Base64.encodeToString(
            "{\"merchantKey\":\"m-1\",\"accountKey\":\"a-1\",\"orderNumber\":\"ORD-3\",\"amount\":50.0,\"customer\":{\"id\":\"c-9\"}}".getBytes(),
            Base64.URL_SAFE | Base64.NO_WRAP);

    @Before
    public void pointThePaymentsBackendHere() throws Exception {
        server.start();
        System.setProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING, server.url("/graphql").toString());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING);
        server.shutdown();
    }

    /**
     * Shared setup: starts the collect flow with VPA payer@okbank and request code 42, then
     * rebuilds the started activity. It polls until a URL is loaded or the activity finishes, so
     * both the success test and the refused-order test can use it.
     */
    private UpiWebViewActivity collect() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpiHelper.startVpaActivity(host, request, "sum-1", "payer@okbank", 42);
        UpiWebViewActivity activity = Robolectric.buildActivity(UpiWebViewActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        // At most 200 rounds of 25 ms, idling the main looper so the network callback can either
        // load the page or finish the activity.
        for (int i = 0; i < 200 && shadowOf(activity.getWebView()).getLastLoadedUrl() == null && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static Result<PaymentResult> result(Activity activity) {
        String json = shadowOf(activity).getResultIntent().getStringExtra("result");
        return new Gson().fromJson(json, new TypeToken<Result<PaymentResult>>() {}.getType());
    }

    @Test
    public void theCollectOrdersPageIsOpenedAndItsResultReturned() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"createUPICollectOrder\":{\"__typename\":\"UPICollectOrder\","
                + "\"transactionRefNumber\":\"T-1\",\"redirectURL\":\"https://pay.example/collect/T-1\"}}}"));
        UpiWebViewActivity activity = collect();

        // The WebView loads exactly the redirectURL from the order reply.
        assertEquals("https://pay.example/collect/T-1", shadowOf(activity.getWebView()).getLastLoadedUrl());
        String body = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        // The order body carries both the order number and the customer id decoded from the Base64
        // request.
        assertTrue(body, body.contains("\"orderNumber\":\"ORD-3\"") && body.contains("\"id\":\"c-9\""));

        // ShadowWebView keeps the objects passed to addJavascriptInterface by name. Reflection
        // then looks up onPaymentComplete(String) on whatever class was registered, so the page's
        // callback can be called directly.
        Object page = ((ShadowWebView) shadowOf(activity.getWebView())).getJavascriptInterface("JSInterface");
        Method onPaymentComplete = page.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        // A status of 1 with orderId ORD-3 is returned with RESULT_OK.
        onPaymentComplete.invoke(page, "{\"status\":1,\"orderId\":\"ORD-3\",\"amount\":50.0}");

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ORD-3", result(activity).getData().getOrderId());
    }

    @Test
    public void anInvalidUpiIdEndsWithTheInvalidIdErrorAndNoOrder() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // "payer at bank" is refused as a UPI id, and no order request follows.
        UpiHelper.startVpaActivity(host, request, "sum-1", "payer at bank", 43);
        // For this VPA the intent the helper started is built into UpiActivity, which finishes
        // during setup with the error result.
        Activity error = Robolectric.buildActivity(UpiActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(error).getResultCode());
        // GQL02 is the error code this flow returns for the refused id.
        assertEquals("GQL02", result(error).getError().getCode());
        // The server saw no request at all, so no collect order was created.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aRefusedOrderEndsTheScreenWithAnError() throws Exception {
        // A GraphQL reply with null data and one errors entry. The activity must finish instead of
        // loading a page, which also ends collect()'s polling loop early.
        server.enqueue(new MockResponse().setBody("{\"data\":null,\"errors\":[{\"message\":\"checksum mismatch\"}]}"));
        UpiWebViewActivity activity = collect();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The server's message is not passed on; the caller sees only ErrorResult.unknown()'s
        // code.
        assertEquals(ErrorResult.unknown().getCode(), result(activity).getError().getCode());
    }
}
