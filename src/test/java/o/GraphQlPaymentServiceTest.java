/*
 * Drives the card BIN eligibility query through the real GraphQL client against a local
 * MockWebServer. It checks that the request body carries the payment flow the caller asked for.
 * The server URL reaches GraphQlInterfaceProvider through a system property set before any test
 * runs and cleared after all of them. The test therefore relies on provide() picking up that
 * property when it builds its client.
 */
package o;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.graphql.api.CardBinEligibilityQuery;

import common.GraphQlInterfaceProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class GraphQlPaymentServiceTest {

    /**
     * One server is shared by the whole class; it is started and stopped in the class-level hooks.
     */
    private static final MockWebServer server = new MockWebServer();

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

    @Test
    public void theBinCheckSendsThePaymentFlowItIsAskedFor() throws Exception {
        // The canned reply has cardBinDetails set to null, which must come back as a null field
        // rather than an error.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"cardBinDetails\":null}}"));

        CardBinEligibilityQuery.Data data = GraphQlInterfaceProvider.INSTANCE.provide().cardBinEligibility(
                "merchant-1", "account-1", "411111", "sum-1", "request-1", BinDetailsPaymentFlow.MANAGE_PAYMENTS)
                .blockingFirst();

        assertNull(data.getCardBinDetails());
        // If nothing arrives within 10 seconds, takeRequest returns null and getBody fails with a
        // NullPointerException instead of the test hanging.
        String body = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        // The body is passed as the failure message, so a mismatch shows what was actually sent;
        // the enum is expected to be serialized by its name.
        assertTrue(body, body.contains("\"paymentFlow\":\"MANAGE_PAYMENTS\""));
    }
}
