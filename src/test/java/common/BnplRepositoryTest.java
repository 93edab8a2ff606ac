/*
 * Checks the buy-now-pay-later eligibility call of BnplRepository end to end against a local
 * MockWebServer that answers as the GraphQL backend. The class setup starts one server for every
 * test and points the endpoint system property at its /graphql path. Each test enqueues exactly
 * one canned answer, makes one blocking call, and then takes the one request that call caused. The
 * first test checks both the parsed answer and the fields sent; the second checks how a GraphQL
 * error reaches the caller.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alralin.commons.ErrorResult;
import com.alralin.graphql.api.BnplEligibilityQuery;
import com.alralin.graphql.type.BNPL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BnplRepositoryTest {

    /**
     * One server serves the whole class and is started in the class setup, so every test's request
     * goes to the URL that the endpoint property names.
     */
    private static final MockWebServer server = new MockWebServer();

    /**
     * URL-safe Base64 of a JSON request. The first test expects both its decoded fields and this
     * encoded form itself to appear in the GraphQL body.
     */
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(
            "{\"merchantKey\":\"merchant-1\",\"accountKey\":\"account-1\",\"amount\":250.0,\"customer\":{\"id\":\"customer-1\"}}"
                    .getBytes(StandardCharsets.UTF_8));

    @BeforeClass
    public static void pointThePaymentsBackendAtThisMachine() throws Exception {
        server.start();
        // This is set before any test calls the repository. server.url needs the started server's
        // port, so this line must follow start.
        System.setProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING, server.url("/graphql").toString());
    }

    @AfterClass
    public static void stop() throws Exception {
        System.clearProperty(GraphQlInterfaceProvider.ENDPOINT_SETTING);
        server.shutdown();
    }

    @Test
    public void eligibilityIsAskedWithTheDecodedRequestAndAnsweredFromTheBackend() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"data\":{\"bnplEligibility\":{\"__typename\":\"BnplEligibility\",\"isEligible\":true,\"isLinked\":false}}}"));

        // blockingFirst waits for the first emission, so the assertions below run after the
        // backend's answer is parsed.
        BnplEligibilityQuery.Data data = BnplRepository.INSTANCE.checkEligibility(BNPL.LAZYPAY, REQUEST, "sum-1").blockingFirst();

        assertTrue(data.getBnplEligibility().isEligible());
        assertFalse(data.getBnplEligibility().isLinked());
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/graphql", request.getPath());
        String body = request.getBody().readUtf8();
        // Every argument must reach the request: the decoded merchant, account and customer ids,
        // the provider enum name, the third argument, and the encoded request unchanged.
        for (String sent : new String[] {"merchant-1", "account-1", "customer-1", "LAZYPAY", "sum-1", REQUEST}) {
            assertTrue(sent + " in " + body, body.contains(sent));
        }
    }

    @Test
    public void aGraphQlErrorFromTheBackendReachesTheSubscriberAsAnError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errors\":[{\"message\":\"Customer blocked\","
                + "\"error\":{\"code\":\"LP_BLOCKED\",\"message\":\"Customer blocked\"}}],\"data\":null}"));

        try {
            BnplRepository.INSTANCE.checkEligibility(BNPL.LAZYPAY, REQUEST, "sum-1").blockingFirst();
            fail("expected an error");
        } catch (RuntimeException e) {
            // The test expects the thrown RuntimeException to carry, as its cause, an ErrorResult
            // built from the code and message inside the error's "error" object, not from the
            // outer message.
            assertEquals(new ErrorResult("LP_BLOCKED", "Customer blocked"), e.getCause());
        }
        // Takes the recorded request so that it cannot be mistaken for another test's request on
        // the shared server, whichever order the tests run in.
        server.takeRequest(10, TimeUnit.SECONDS);
    }
}
