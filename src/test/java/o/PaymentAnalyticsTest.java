/*
 * Checks that a pay-later unlink failure tracked through BnplEventTracker is posted by
 * PaymentAnalytics to the analytics endpoint with payment and device fields. The endpoint comes
 * from a system property pointed at the local MockWebServer before the tests run. PaymentAnalytics
 * is initialised with the application before anything is tracked. The request is built as URL-safe
 * Base64 of a JSON order description and turned into an auth model by asAuthModel.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alralin.commons.ExtensionsKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PaymentAnalyticsTest {

    private static final MockWebServer server = new MockWebServer();

    @BeforeClass
    public static void pointTheAnalyticsServiceAtThisMachine() throws Exception {
        server.start();
        // Stripping the trailing slash means the base URL plus the tracker's path gives exactly
        // "/contentListener", as asserted below.
        System.setProperty(AnalyticsFactory.ENDPOINT_SETTING, server.url("").toString().replaceAll("/$", ""));
    }

    @AfterClass
    public static void stop() throws Exception {
        System.clearProperty(AnalyticsFactory.ENDPOINT_SETTING);
        server.shutdown();
    }

    @Test
    public void aPayLaterStepIsPostedWithThePaymentAndDeviceParams() throws Exception {
        // One 200 response is queued for the single analytics post.
        server.enqueue(new MockResponse().setResponseCode(200));
        PaymentAnalytics.Companion.init(RuntimeEnvironment.getApplication());
        String request = Base64.getUrlEncoder().encodeToString(
                "{\"merchantKey\":\"merchant-1\",\"accountKey\":\"account-1\",\"orderNumber\":\"order-7\",\"amount\":99.0,\"customer\":{\"id\":\"customer-1\"}}"
                        .getBytes(StandardCharsets.UTF_8));

        // The false flag marks the unlink as unsuccessful, which appears as "result":"failed" in
        // the body.
        BnplEventTracker.INSTANCE.trackUnlinkResult(ExtensionsKt.asAuthModel(request), false, "BNPL04", "Not linked");

        // takeRequest returns null if nothing is posted within 10 seconds, hence the
        // assertNotNull.
        RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no analytics request", sent);
        assertEquals("/contentListener", sent.getPath());
        String body = sent.getBody().readUtf8();
        // The fields come from three sources. The event supplies its name, result and error code.
        // The decoded request maps customer id to userID and orderNumber to merchantOrderId. The
        // device supplies the rest.
        for (String part : new String[] {"\"name\":\"BnplDelinkStatus\"", "\"userID\":\"customer-1\"",
                "\"merchantOrderId\":\"order-7\"", "\"result\":\"failed\"", "\"errorCode\":\"BNPL04\"",
                "\"osName\":\"Android\"", "\"alralin_version_code\":\"46\""}) {
            // Substring checks keep the test independent of field order and of any other fields in
            // the body.
            assertTrue(part + " in " + body, body.contains(part));
        }
    }
}
