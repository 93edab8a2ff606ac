package com.alralin.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.Result;
import com.alralin.commons.upi.UpiApp;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** G2: pay with a UPI app by intent; the verified result goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class UpiActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The payment request travels as URL-safe, unwrapped Base64 of JSON. Its orderNumber ORD-5 and
     * amount 75.0 are what the later assertions look for.
     */
    private final String request = Base64.encodeToString(
            "{\"merchantKey\":\"m-1\",\"accountKey\":\"a-1\",\"orderNumber\":\"ORD-5\",\"amount\":75.0,\"customer\":{\"id\":\"c-2\"}}".getBytes(),
            Base64.URL_SAFE | Base64.NO_WRAP);

    @Before
    public void pointThePaymentsBackendHere() throws Exception {
        server.start();
        // The endpoint is passed through a JVM-wide system property, so it is set before any
        // activity starts. stop clears it so that no later test reaches a server that has been
        // shut down.
        System.setProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING, server.url("/graphql").toString());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING);
        server.shutdown();
    }

    /**
     * Polls at most 200 times at 25 ms each, about five seconds, idling the main looper every
     * round so callbacks posted from the network thread run. On timeout it returns quietly and
     * leaves the caller's assertion to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theUpiAppIsOpenedOnTheOrderAndTheVerifiedPaymentReturned() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"createUPIIntentOrder\":{\"__typename\":\"UPIIntentOrder\","
                + "\"transactionRefNumber\":\"T-7\",\"intentURL\":\"upi://pay?pa=shop@bank&am=75\"}}}"));
        // Second response is the verified transaction, whose paymentResult carries orderId ORD-5
        // back to the caller.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"verifyAndUpdateTxn\":{\"__typename\":\"Txn\",\"status\":true,"
                + "\"amount\":75.0,\"merchantOrderNumber\":\"ORD-5\",\"paymentResult\":{\"__typename\":\"PaymentResult\","
                + "\"status\":1,\"orderId\":\"ORD-5\",\"amount\":75.0,\"transactionId\":\"T-7\"}}}}"));
        UpiApp app = new UpiApp("in.bhim.Pay", "in.bhim", "BHIM", null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 41 must come back on the started intent, which shows the helper passes it
        // to startActivityForResult.
        UpiHelper.startUpiAppActivity(host, request, "sum-1", app, 41);
        ShadowActivity.IntentForResult start = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(41, start.requestCode);
        // Robolectric does not launch started activities by itself, so the helper's intent is
        // replayed into a real UpiActivity.
        Activity activity = Robolectric.buildActivity(UpiActivity.class, start.intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        // The one-element array lets the lambda keep the intent it peeked. Peeking leaves that
        // intent in the queue.
        waitFor(() -> (opened[0] = shadow.peekNextStartedActivityForResult()) != null);
        assertNotNull("the UPI app was not opened", opened[0]);
        assertEquals(Uri.parse("upi://pay?pa=shop@bank&am=75"), opened[0].intent.getData());
        assertEquals("in.bhim", opened[0].intent.getComponent().getPackageName());
        // The first request taken is the order mutation, and it must carry the order number
        // decoded from the Base64 request.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8().contains("\"orderNumber\":\"ORD-5\""));

        // Simulates the UPI app answering with a response extra. That text must be forwarded
        // unchanged to the verify call, as checked below.
        shadow.receiveResult(opened[0].intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=U1&Status=SUCCESS"));
        // The activity finishes only after the verify reply is handled, so waiting for isFinishing
        // also waits for the second request.
        waitFor(activity::isFinishing);

        String verify = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(verify, verify.contains("T-7") && verify.contains("Status=SUCCESS"));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result extra is JSON for Result<PaymentResult>. The TypeToken keeps the generic type
        // so Gson can rebuild PaymentResult.
        Result<PaymentResult> result = new Gson().fromJson(shadow.getResultIntent().getStringExtra("result"),
                new TypeToken<Result<PaymentResult>>() {}.getType());
        assertEquals("ORD-5", result.getData().getOrderId());
    }
}
