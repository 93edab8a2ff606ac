/*
 * Calls the shared pay-later operations object directly, with the payments GraphQL endpoint set by
 * a system property to a mock server on which each test queues one answer. Each call reports to a
 * listener that the test collects into a list; awaitEvents idles the main looper until the
 * expected number of responses has arrived, the first being Response.Loading and the second the
 * mapped outcome. The tests then check the request the server recorded, that the listener is no
 * longer held once the call has finished, and how a GraphQL error or a null payment result maps to
 * a response.
 */
package com.alralin.nonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterEnum;

import common.GraphQlInterfaceProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class PayLaterOpsTest {

    private static final MockWebServer server = new MockWebServer();

    /**
     * The order as URL-safe Base64 JSON; the customer id inside it is expected in the eligibility
     * request body.
     */
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(
            "{\"merchantKey\":\"merchant-1\",\"accountKey\":\"account-1\",\"orderNumber\":\"order-1\",\"amount\":250.0,\"customer\":{\"id\":\"customer-1\"}}"
                    .getBytes(StandardCharsets.UTF_8));

    @BeforeClass
    public static void pointThePaymentsBackendAtThisMachine() throws Exception {
        server.start();
        // Set after start(), so the URL holds the port the server actually bound.
        System.setProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING, server.url("/graphql").toString());
    }

    @AfterClass
    public static void stop() throws Exception {
        System.clearProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING);
        server.shutdown();
    }

    /** Runs the main looper until the listener has the given number of events. */
    private static void awaitEvents(List<?> events, int count) throws InterruptedException {
        // The loop stops as soon as the count is reached, then the size must equal it exactly; on
        // failure the message lists the events received.
        long end = System.currentTimeMillis() + 10_000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(events.toString(), count, events.size());
    }

    @Test
    public void eligibilityIsLoadingThenTheBackendsAnswer() throws Exception {
        // Each test queues exactly one answer and takes its one recorded request, so nothing is
        // left for the next test.
        server.enqueue(new MockResponse().setBody(
                "{\"data\":{\"bnplEligibility\":{\"__typename\":\"BnplEligibility\",\"isEligible\":true,\"isLinked\":false}}}"));
        List<Response<?>> events = new ArrayList<>();

        payLater().getEligibility(REQUEST, "sum-1", events::add);

        awaitEvents(events, 2);
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        // isEligible and isLinked come back as the two flags of the details, in that order.
        assertEquals(new Response.Complete<>(new PayLaterAvailbilityDetails(true, false)), events.get(1));
        String body = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        // The request names the pay-later provider and carries the customer id from REQUEST.
        assertTrue(body, body.contains("LAZYPAY") && body.contains("customer-1"));
    }

    @Test
    public void aFinishedEligibilityCheckNoLongerHoldsItsListener() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"data\":{\"bnplEligibility\":{\"__typename\":\"BnplEligibility\",\"isEligible\":true,\"isLinked\":true}}}"));
        List<Response<?>> events = new ArrayList<>();
        ResponseListener<PayLaterAvailbilityDetails> listener = events::add;
        // Tracks the listener weakly; the strong local is cleared below, so only the operations
        // object could keep it alive.
        WeakReference<Object> held = new WeakReference<>(listener);

        payLater().getEligibility(REQUEST, "sum-1", listener);
        listener = null;
        awaitEvents(events, 2);
        server.takeRequest(10, TimeUnit.SECONDS);

        // Up to 50 rounds of looper idling and GC; if the finished call still held the listener,
        // the weak reference would stay set and the assertion would fail.
        for (int i = 0; i < 50 && held.get() != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            System.gc();
            Thread.sleep(20);
        }
        assertNull(held.get());
    }

    @Test
    public void aFailedUnlinkIsReportedAsNotDelinked() throws Exception {
        // A GraphQL errors answer with null data.
        server.enqueue(new MockResponse().setBody("{\"errors\":[{\"message\":\"Not linked\"}],\"data\":null}"));
        List<Response<?>> events = new ArrayList<>();

        payLater().unLink(REQUEST, "sum-1", events::add, PayLaterEnum.LAZY_PAY);

        awaitEvents(events, 2);
        // The failed unlink comes through as Complete(false), not as an Error.
        assertEquals(new Response.Complete<>(false), events.get(1));
        server.takeRequest(10, TimeUnit.SECONDS);
    }

    @Test
    public void aPaymentAnsweredWithoutAResultIsAnUnknownError() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"data\":{\"bnplPayWithOtp\":{\"__typename\":\"BnplPayWithOtp\",\"paymentResult\":null}}}"));
        List<Response<?>> events = new ArrayList<>();

        payLater().payWithOtp("txn-1", "123456", REQUEST, "sum-1", response -> events.add(response));

        awaitEvents(events, 2);
        // A null paymentResult is turned into an Error carrying ErrorResult.unknown().
        assertEquals(new Response.Error(ErrorResult.unknown()), events.get(1));
        String body = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        // Both the transaction id and the OTP go into the request body.
        assertTrue(body, body.contains("txn-1") && body.contains("123456"));
    }

    /**
     * Every test uses the one shared PayLaterOps.Instance.
     */
    private static PayLaterOps payLater() {
        return PayLaterOps.Instance;
    }
}
