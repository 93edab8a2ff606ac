/*
 * Exercises the card operations against a local MockWebServer that stands in for the GraphQL
 * backend. The server starts once for the class, and its URL is published under the
 * ENDPOINT_SETTING system property. Each test enqueues one canned JSON answer and calls an
 * operation with a listener that appends every Response to a list. It then pumps the main looper
 * until the expected number of events has arrived, checks the mapped result and reads back the
 * request the code sent. The server and the property are shared by every test in the class, so
 * each test must also consume the one request it caused.
 */
package com.alralin.nonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alralin.commons.HealthStatus;
import com.alralin.commons.Response;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.SavedCardModel;

import common.GraphQlInterfaceProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import o.PaymentAnalytics;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CardOpsTest {

    /**
     * A single server serves the whole class. Its canned answers and its recorded requests are
     * both first-in first-out queues, which is why every test takes back its own request.
     */
    private static final MockWebServer server = new MockWebServer();

    /**
     * URL-safe Base64 of a JSON request, passed as the first argument of every call. The customer
     * id inside it is what the saved-cards test later looks for in the outgoing body.
     */
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(
            "{\"merchantKey\":\"merchant-1\",\"accountKey\":\"account-1\",\"amount\":100.0,\"customer\":{\"id\":\"customer-1\"}}"
                    .getBytes(StandardCharsets.UTF_8));

    @BeforeClass
    public static void pointThePaymentsBackendAtThisMachine() throws Exception {
        server.start();
        System.setProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING, server.url("/graphql").toString());
    }

    @AfterClass
    public static void stop() throws Exception {
        System.clearProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING);
        server.shutdown();
    }

    /**
     * Polls for at most 10,000 ms. Idling the main looper runs the listener callbacks posted
     * there, and the 10 ms sleep gives the network work time to progress. On timeout it returns
     * without failing, so a missing event surfaces later as an IndexOutOfBoundsException at
     * events.get.
     */
    private static void awaitEvents(List<?> events, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void initStartsThePaymentsTelemetryWithTheApplication() {
        // Initialised with Robolectric's application object; afterwards getCard must hand back the
        // CardOps.INSTANCE singleton itself, not a copy.
        AlraLin.init(RuntimeEnvironment.getApplication());

        assertNotNull(PaymentAnalytics.getInstance());
        assertSame(CardOps.INSTANCE, AlraLin.getCard());
    }

    @Test
    public void savedCardsComeFromTheBackendMappedForTheScreens() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"savedCards\":[{\"__typename\":\"SavedCard\","
                + "\"cardNumber\":\"4111 XXXX XXXX 1111\",\"category\":\"CREDIT\",\"token\":\"tok-1\","
                + "\"expiry\":{\"__typename\":\"Expiry\",\"year\":\"2030\",\"month\":\"12\",\"isExpired\":false},"
                + "\"issuer\":\"HDFC\",\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"artwork\":[]},"
                + "\"nickname\":null,\"nameOnCard\":\"A B\",\"isAvailable\":true,\"errorMessage\":null,"
                + "\"promotionText\":null,\"health\":null}]}}"));
        List<Response<? extends List<SavedCardModel>>> events = new ArrayList<>();

        AlraLin.getCard().getSavedCards(REQUEST, "sum-1", r -> events.add(r));
        awaitEvents(events, 2);

        // Loading is always the first event and the mapped Complete the second. The cast on the
        // next line throws ClassCastException if the backend answer was reported as an error
        // instead.
        assertSame(Response.Loading.INSTANCE, events.get(0));
        SavedCardModel card = ((Response.Complete<? extends List<SavedCardModel>>) events.get(1)).getData().get(0);
        assertEquals("tok-1", card.getCardToken());
        assertEquals("VISA", card.getCardBrand());
        assertEquals("CREDIT", card.getCardCategory());
        // A card without health information counts as healthy.
        assertEquals(HealthStatus.UP, card.getHealth().getHealthStatus());
        // takeRequest returns null when no request arrives within 10 s, which would fail here with
        // a NullPointerException. The body must carry both the customer id taken from REQUEST and
        // the second argument, "sum-1".
        String body = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("customer-1") && body.contains("sum-1"));
    }

    @Test
    public void aBinTheBackendHasNoDetailsForReachesTheListenerAsAnError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"cardBinDetails\":null}}"));
        List<Response<?>> events = new ArrayList<>();

        // A null cardBinDetails produces a single event with no Loading before it. That is why
        // only one event is awaited and index 0 itself is checked for Error.
        AlraLin.getCard().getBinInfo(REQUEST, "sum-1", "411111", BinDetailsPaymentFlow.NORMAL, r -> events.add(r));
        awaitEvents(events, 1);

        assertTrue(events.get(0) instanceof Response.Error);
        // The request is drained only to keep the shared server's request queue in step for any
        // later test.
        server.takeRequest(10, TimeUnit.SECONDS);
    }
}
