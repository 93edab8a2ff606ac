/*
 * Checks how wallet answers from the backend are mapped into WalletDetails, PaymentResult and
 * errors. A class-wide MockWebServer is started and published as the GraphQL endpoint. Each test
 * enqueues one walletFetchBalance or walletCreateOrder answer and calls WalletOps.Instance with a
 * collecting listener. It waits for two events (Loading, then the outcome) and finally takes back
 * the request it caused, so that the shared queue of recorded requests stays aligned across tests.
 * The two balance tests show that the fields which get filled depend on the __typename of
 * paymentPartnerMeta.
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
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;

import common.GraphQlInterfaceProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class WalletOpsTest {

    /**
     * The server is shared by all tests; each enqueued answer is consumed by the next request to
     * arrive, whatever its path.
     */
    private static final MockWebServer server = new MockWebServer();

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

    private static void awaitEvents(List<?> events, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // This fails with the collected events as the message unless exactly count events arrive
        // within 10 s.
        assertEquals(events.toString(), count, events.size());
    }

    @Test
    public void phonePeDetailsComeFromItsMetaAndATopUpMakesThePaymentPossible() throws Exception {
        // This meta type carries debitPossible and topupPossible flags but no signup flag.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"walletFetchBalance\":{\"__typename\":\"WalletBalance\","
                + "\"isLinked\":true,\"balance\":40.5,\"paymentPartnerMeta\":{\"__typename\":\"PhonePeMeta\","
                + "\"debitPossible\":false,\"topupPossible\":true,\"displayMessage\":\"Top up to pay\"}}}}"));
        List<Response<?>> events = new ArrayList<>();

        WalletOps.Instance.fetchWalletDetails(REQUEST, "sum-1", Wallet.PHONEPE, events::add);

        awaitEvents(events, 2);
        assertEquals(Response.Loading.INSTANCE, events.get(0));
        WalletDetails details = (WalletDetails) ((Response.Complete<?>) events.get(1)).getData();
        assertEquals(Wallet.PHONEPE, details.getWallet());
        assertTrue(details.isLinked());
        // A tolerance of zero is enough because 40.5 is exactly representable as a double and is
        // copied unchanged from the JSON.
        assertEquals(40.5, details.getBalance(), 0.0);
        assertEquals("Top up to pay", details.getDisplayMessage());
        // With debitPossible false and topupPossible true, transactionPossible is still TRUE, so
        // the top-up flag alone is enough here. accountExists stays null because this meta type
        // has nothing to derive it from.
        assertEquals(Boolean.TRUE, details.getTransactionPossible());
        assertNull(details.getAccountExists());
        String body = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        // The body must name the wallet's backend constant together with the customer id.
        assertTrue(body, body.contains("PHONEPE_WALLET") && body.contains("customer-1"));
    }

    @Test
    public void theInHouseWalletReadsItsSignupFlagAndLimits() throws Exception {
        // The top-level isLinked and balance are null here, and every detail comes from the
        // in-house meta object.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"walletFetchBalance\":{\"__typename\":\"WalletBalance\","
                + "\"isLinked\":null,\"balance\":null,\"paymentPartnerMeta\":{\"__typename\":\"AlraLinWalletMeta\","
                + "\"accountStatus\":\"ACTIVE\",\"startSignupFlow\":true,\"creditLimitAvailable\":500.0,"
                + "\"debitLimitAvailable\":200.0,\"displayMessage\":\"Create your wallet\"}}}}"));
        List<Response<?>> events = new ArrayList<>();

        WalletOps.Instance.fetchWalletDetails(REQUEST, "sum-1", Wallet.ALRALIN, events::add);

        awaitEvents(events, 2);
        WalletDetails details = (WalletDetails) ((Response.Complete<?>) events.get(1)).getData();
        // A null isLinked from the backend reads as false.
        assertEquals(false, details.isLinked());
        // startSignupFlow true turns into accountExists FALSE. transactionPossible is FALSE even
        // though accountStatus is ACTIVE.
        assertEquals(Boolean.FALSE, details.getAccountExists());
        assertEquals(Boolean.FALSE, details.getTransactionPossible());
        assertEquals("Create your wallet", details.getDisplayMessage());
        // The credit and debit limits come from creditLimitAvailable (500.0) and
        // debitLimitAvailable (200.0) respectively.
        assertEquals(500.0, details.getCreditLimit(), 0.0);
        assertEquals(200.0, details.getDebitLimit(), 0.0);
        server.takeRequest(10, TimeUnit.SECONDS);
    }

    @Test
    public void aBackendErrorReachesTheListenerAsAnError() throws Exception {
        // The errors entry carries a nested error object with its own code and message.
        server.enqueue(new MockResponse().setBody("{\"errors\":[{\"message\":\"Wallet down\","
                + "\"error\":{\"code\":\"W503\",\"message\":\"Wallet down\"}}],\"data\":null}"));
        List<Response<?>> events = new ArrayList<>();

        WalletOps.Instance.unlink(REQUEST, "sum-1", Wallet.PAYTM, events::add);

        awaitEvents(events, 2);
        // The Error event's throwable equals ErrorResult("W503", "Wallet down"), built from the
        // nested code and message.
        assertEquals(new ErrorResult("W503", "Wallet down"), ((Response.Error) events.get(1)).getThrowable());
        server.takeRequest(10, TimeUnit.SECONDS);
    }

    @Test
    public void aCreditOrderOnTheInHouseWalletAnswersWithItsPaymentResult() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"walletCreateOrder\":{\"__typename\":\"WalletOrder\","
                + "\"status\":\"SUCCESS\",\"message\":\"ok\",\"redirect\":\"\",\"txnRefNo\":\"txn-9\",\"chargeUrl\":null,"
                + "\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"statusName\":\"SUCCESS\","
                + "\"orderId\":\"order-9\",\"amount\":100.0,\"transactionId\":\"t-9\",\"subStatus\":0,"
                + "\"subStatusName\":\"Wallet created\",\"paymentMode\":\"WALLET\",\"currency\":\"INR\",\"device\":null}}}}"));
        List<Response<?>> events = new ArrayList<>();

        // autoOrder takes the order type as its fourth argument and serialises it into the
        // request.
        WalletOps.Instance.autoOrder(REQUEST, "sum-1", Wallet.ALRALIN, WalletOrderType.CREDIT, events::add);

        awaitEvents(events, 2);
        PaymentResult result = (PaymentResult) ((Response.Complete<?>) events.get(1)).getData();
        assertEquals("order-9", result.getOrderId());
        // statusMessage is filled from subStatusName ("Wallet created"), not from statusName
        // ("SUCCESS").
        assertEquals("Wallet created", result.getStatusMessage());
        String body = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        // The orderType check matches the exact JSON text with no space after the colon, so it
        // depends on compact serialisation of the request.
        assertTrue(body, body.contains("ALRALIN_WALLET") && body.contains("\"orderType\":\"CREDIT\""));
    }

    @Test
    public void anOrderAnsweredWithoutAPaymentResultIsAnUnknownError() throws Exception {
        // The status is PENDING and the paymentResult is null.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"walletCreateOrder\":{\"__typename\":\"WalletOrder\","
                + "\"status\":\"PENDING\",\"message\":\"\",\"redirect\":\"\",\"txnRefNo\":\"txn-9\",\"chargeUrl\":null,"
                + "\"paymentResult\":null}}}"));
        List<Response<?>> events = new ArrayList<>();

        WalletOps.Instance.autoOrder(REQUEST, "sum-1", Wallet.ALRALIN, WalletOrderType.CREDIT, events::add);

        awaitEvents(events, 2);
        // Without a payment result the order is reported as Error(ErrorResult.unknown()), whatever
        // its status says.
        assertEquals(new Response.Error(ErrorResult.unknown()), events.get(1));
        server.takeRequest(10, TimeUnit.SECONDS);
    }
}
