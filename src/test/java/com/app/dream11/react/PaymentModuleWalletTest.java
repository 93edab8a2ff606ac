/*
 * Drives the payment module's wallet methods the way JavaScript calls them, each against a fresh
 * PaymentsJs harness whose local GraphQL server answers the named operations from a table. Flows
 * that open a page all follow one pattern: the module starts a page for result from the React
 * screen, the test builds that page from the recorded intent and acts on it, then returns() hands
 * the page's result back to the module before the promise's answer is read. The server's recorded
 * requests are taken in the order they were sent, so a test that checks the second request first
 * discards the first. The @After hook stops the harness so neither the endpoint property nor the
 * server outlives the test.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alralin.ui.wallets.WalletLinkActivity;
import com.alralin.wallets.WalletActivity;
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity;
import com.facebook.react.bridge.ReadableMap;
import com.lib.dreampay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** G9-G13: JavaScript links, pays from, auto-debits, reads and unlinks wallets through the payment module. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class)
public class PaymentModuleWalletTest {
    /**
     * The base64 order "ORD-W" for 100 is shared by every test, so each answer's orderId can be
     * checked against it.
     */
    private static final String REQUEST = PaymentsJs.request("ORD-W", 100);
    /**
     * PAYMENT is a successful wallet payment result for that order. DEBITED wraps it in an
     * auto-debit answer whose chargeUrl is null; the MOBIKWIK test rewrites only that field to
     * force a charge page.
     */
    private static final String PAYMENT = "{\"__typename\":\"PaymentResult\",\"status\":1,\"statusName\":\"SUCCESS\",\"orderId\":\"ORD-W\","
            + "\"amount\":100.0,\"transactionId\":\"t-w\",\"subStatus\":0,\"subStatusName\":\"\",\"paymentMode\":\"WALLET\",\"currency\":\"INR\",\"device\":null}";
    private static final String DEBITED = "{\"__typename\":\"WalletAutoDebit\",\"status\":\"SUCCESS\",\"message\":\"ok\",\"redirect\":\"\","
            + "\"txnRefNo\":\"t-w\",\"chargeUrl\":null,\"paymentResult\":" + PAYMENT + "}";

    /**
     * Assigned by each test, since each needs its own operations table.
     */
    private PaymentsJs js;

    @After
    public void stop() throws Exception {
        // Each test must assign js before anything can fail, or this call throws
        // NullPointerException.
        js.stop();
    }

    @Test
    public void paytmIsLinkedWithTheOtpSentToTheUsersPhone() throws Exception {
        // The OTP send answers with validate token vt-1, which the validation request must carry
        // back with the typed OTP.
        js = new PaymentsJs(Map.of(
                "walletOtpSend", "{\"__typename\":\"WalletOtpSend\",\"status\":\"SENT\",\"validateToken\":\"vt-1\"}",
                "walletOtpValidate", "{\"__typename\":\"WalletOtpValidate\",\"isLinked\":true,\"balance\":250.0,\"paymentPartnerMeta\":null}"));

        js.payments.linkWallet(REQUEST, "sum-1", "PAYTM", js.promise());
        // Waits until linkWallet has started its page for result from the React screen, and
        // consumes that start.
        ShadowActivity.IntentForResult opened = js.opened();
        WalletLinkActivity page = PaymentsJs.start(WalletLinkActivity.class, opened.intent);
        page.findViewById(R.id.continue_button).performClick();
        // The OTP field appears only some time after continue is clicked, so the test polls for it
        // instead of reading it at once.
        PaymentsJs.await(() -> page.findViewById(R.id.input_otp) != null);
        ((EditText) page.findViewById(R.id.input_otp)).setText("4821");
        page.findViewById(R.id.action_submit).performClick();
        // Waits for the page to finish, then passes its result to the module's activity-result
        // callback, which settles the promise.
        js.returns(opened, page);

        ReadableMap answer = js.answer();
        assertTrue(answer.getString("data"), answer.getString("data").contains("\"isLinked\":true") && answer.getString("data").contains("250.0"));
        // The first recorded request is the OTP send. It is dropped so that the second, the
        // validation, can be checked for "4821", vt-1 and the wallet code.
        js.server.takeRequest();
        String verify = js.server.takeRequest().getBody().readUtf8();
        assertTrue(verify, verify.contains("\"otp\":\"4821\"") && verify.contains("vt-1") && verify.contains("PAYTM"));
    }

    @Test
    public void amazonPayIsLinkedWithTheCodeOfItsSignIn() throws Exception {
        // Only the link operation is answered, and the sign-in's code must reach its request.
        js = new PaymentsJs(Map.of("linkAmazonpayWallet", "{\"__typename\":\"LinkAmazonpayWallet\",\"balance\":120.0}"));

        js.payments.linkWallet(REQUEST, "sum-1", "AMAZONPAY", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        WalletActivity page = PaymentsJs.start(WalletActivity.class, opened.intent);
        // For AMAZONPAY the WalletActivity itself opens a sign-in page. Its URL must carry the
        // merchant key m-1 from REQUEST as the client id.
        ShadowActivity.IntentForResult signIn = PaymentsJs.opened(page);
        assertTrue(signIn.intent.getDataString().startsWith("https://www.amazon.in/ap/oa?client_id=m-1"));
        // The sign-in result is delivered straight to the WalletActivity, with a redirect whose
        // code parameter AUTH-1 must end up in the link request.
        shadowOf(page).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("amzn://apay/link?code=AUTH-1")));
        js.returns(opened, page);

        assertTrue(js.answer().getString("data").contains("\"balance\":120.0"));
        assertTrue(js.server.takeRequest().getBody().readUtf8().contains("AUTH-1"));
    }

    @Test
    public void paytmPaysItsOrderAndTheServiceChecksTheTransaction() throws Exception {
        js = new PaymentsJs(Map.of(
                "createPaytmOrder", "{\"__typename\":\"PaytmOrder\",\"transactionRefNumber\":\"T-P\",\"merchantId\":\"mid\","
                        + "\"txnToken\":\"tok\",\"amount\":100.0,\"callbackUrl\":\"https://shop.test/cb\"}",
                "verifyAndUpdateTxn", "{\"__typename\":\"Txn\",\"status\":true,\"amount\":100.0,\"merchantOrderNumber\":\"ORD-W\","
                        + "\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"orderId\":\"ORD-W\",\"amount\":100.0,\"transactionId\":\"T-P\"}}"));

        // offer-1 must reach the order creation, which is the first request. The reference T-P
        // from that answer must then reach verifyAndUpdateTxn, the second request.
        js.payments.payWithWallet(REQUEST, "sum-1", "PAYTM", "offer-1", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        // This page needs no input: building it is enough for it to run the order and verification
        // and then finish.
        js.returns(opened, PaymentsJs.start(WalletActivity.class, opened.intent));

        assertTrue(js.answer().getString("data").contains("\"transactionId\":\"T-P\""));
        assertTrue(js.server.takeRequest().getBody().readUtf8().contains("offer-1"));
        assertTrue(js.server.takeRequest().getBody().readUtf8().contains("T-P"));
    }

    @Test
    public void phonePeIsToppedUpOnItsPageAndThenDebited() throws Exception {
        js = new PaymentsJs(Map.of(
                "walletAddMoney", "{\"__typename\":\"WalletAddMoney\",\"redirectUrl\":\"https://phonepe.test/add/1\",\"params\":\"\"}",
                "walletAutoDebit", DEBITED));

        // No offer here. For PHONEPE the page first calls walletAddMoney and opens the redirectUrl
        // from its answer.
        js.payments.payWithWallet(REQUEST, "sum-1", "PHONEPE", "", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        WalletActivity page = PaymentsJs.start(WalletActivity.class, opened.intent);
        ShadowActivity.IntentForResult topUp = PaymentsJs.opened(page);
        assertEquals("https://phonepe.test/add/1", topUp.intent.getDataString());
        // A RESULT_OK with no data from the top-up page lets the flow go on to walletAutoDebit,
        // whose answer carries ORD-W.
        shadowOf(page).receiveResult(topUp.intent, Activity.RESULT_OK, null);
        js.returns(opened, page);

        assertTrue(js.answer().getString("data").contains("\"orderId\":\"ORD-W\""));
    }

    @Test
    public void theInHouseWalletIsAutoDebitedWithoutAScreen() throws Exception {
        js = new PaymentsJs(Map.of("walletAutoDebit", DEBITED));

        // For ALRALIN the auto-debit opens no page: the promise is settled from the
        // walletAutoDebit answer alone, and that single request carries offer-2 and the wallet
        // code.
        js.payments.payWithWalletAutoDebit(REQUEST, "sum-1", "ALRALIN", 500.0, "offer-2", js.promise());

        ReadableMap answer = js.answer();
        assertTrue(answer.getBoolean("success"));
        assertTrue(answer.getString("data").contains("\"orderId\":\"ORD-W\""));
        String debit = js.server.takeRequest().getBody().readUtf8();
        assertTrue(debit, debit.contains("offer-2") && debit.contains("ALRALIN"));
    }

    @Test
    public void mobiKwikPaysOnItsChargePageWhenTheDebitNeedsOne() throws Exception {
        // The answer is the same as DEBITED except that it has a chargeUrl. That makes the flow
        // open a WalletActivity, which in turn opens the charge web page at that URL.
        js = new PaymentsJs(Map.of("walletAutoDebit", DEBITED.replace("\"chargeUrl\":null", "\"chargeUrl\":\"https://mobikwik.test/charge/1\"")));

        js.payments.payWithWalletAutoDebit(REQUEST, "sum-1", "MOBIKWIK", 20.0, "", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        WalletActivity page = PaymentsJs.start(WalletActivity.class, opened.intent);
        ShadowActivity.IntentForResult charge = PaymentsJs.opened(page);
        MobikwikWebViewActivity chargePage = PaymentsJs.start(MobikwikWebViewActivity.class, charge.intent);
        assertEquals("https://mobikwik.test/charge/1", shadowOf(chargePage.getWebView()).getLastLoadedUrl());
        // The web view registers an interface named "JSInterface". Its onPaymentComplete is called
        // reflectively with transaction mk-1, as the charge site's script would call it, and
        // setAccessible allows the call whatever the method's access.
        Object bridge = shadowOf(chargePage.getWebView()).getJavascriptInterface("JSInterface");
        java.lang.reflect.Method onPaymentComplete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        onPaymentComplete.setAccessible(true);
        onPaymentComplete.invoke(bridge, "{\"status\":1,\"orderId\":\"ORD-W\",\"transactionId\":\"mk-1\"}");
        // The charge page's result code and intent are relayed by hand to the WalletActivity,
        // which then finishes with a result carrying mk-1.
        shadowOf(page).receiveResult(charge.intent, shadowOf(chargePage).getResultCode(), shadowOf(chargePage).getResultIntent());
        js.returns(opened, page);

        assertTrue(js.answer().getString("data").contains("\"transactionId\":\"mk-1\""));
    }

    @Test
    public void aWalletsBalanceIsRead() throws Exception {
        // The server's answer has no transactionPossible field, so the module must derive the one
        // the assertion checks from the partner meta.
        js = new PaymentsJs(Map.of("walletFetchBalance", "{\"__typename\":\"WalletBalance\",\"isLinked\":true,\"balance\":40.5,"
                + "\"paymentPartnerMeta\":{\"__typename\":\"PhonePeMeta\",\"debitPossible\":true,\"topupPossible\":true,\"displayMessage\":\"ok\"}}"));

        js.payments.fetchWalletDetails(REQUEST, "sum-1", "PHONEPE", js.promise());

        String details = js.answer().getString("data");
        assertTrue(details, details.contains("\"balance\":40.5") && details.contains("\"transactionPossible\":true"));
    }

    @Test
    public void paytmAndAmazonPayAreUnlinked() throws Exception {
        js = new PaymentsJs(Map.of(
                "unlinkWallet", "{\"__typename\":\"UnlinkWallet\",\"message\":\"Paytm unlinked\"}",
                "unlinkAmazonpayWallet", "{\"__typename\":\"UnlinkAmazonpayWallet\",\"message\":\"Amazon Pay unlinked\"}"));

        // Both calls share one harness. Each promise() call clears the earlier answer, so the
        // second answer() waits for the AMAZONPAY result instead of returning the PAYTM one. The
        // wallet code also picks the operation, unlinkWallet or unlinkAmazonpayWallet.
        js.payments.unlinkWallet(REQUEST, "sum-1", "PAYTM", js.promise());
        assertTrue(js.answer().getString("data").contains("Paytm unlinked"));
        js.payments.unlinkWallet(REQUEST, "sum-1", "AMAZONPAY", js.promise());
        assertTrue(js.answer().getString("data").contains("Amazon Pay unlinked"));
    }
}
