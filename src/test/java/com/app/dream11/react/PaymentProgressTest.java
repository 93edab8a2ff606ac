/*
 * Checks that a payment call through the module shows a progress dialog on the React screen and
 * that the dialog is dismissed afterwards. The first test holds every server answer behind a latch
 * so the dialog can be seen before any answer arrives, then releases the latch. The second test
 * lets a net-banking page open instead. showing() waits for the newest showing dialog and unwraps
 * its context down to an Activity, to prove the dialog belongs to the harness's screen.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.alralin.netbanking.NetBankingWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** G0: a payment call through the payment module shows the payments SDK's progress on the React screen, and clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class)
public class PaymentProgressTest {
    /**
     * Count of one: the wrapping dispatcher blocks on it until the test has seen the dialog.
     */
    private final CountDownLatch serverAnswers = new CountDownLatch(1);
    private PaymentsJs js;

    @After
    public void stop() throws Exception {
        // Released again in teardown so that a failed test never leaves a server thread blocked
        // during shutdown; counting down past zero does nothing.
        serverAnswers.countDown();
        js.stop();
    }

    @Test
    public void aWalletsBalanceShowsTheProgressUntilTheServerAnswers() throws Exception {
        js = new PaymentsJs(Map.of("walletFetchBalance", "{\"__typename\":\"WalletBalance\",\"isLinked\":true,\"balance\":40.5,"
                + "\"paymentPartnerMeta\":{\"__typename\":\"PhonePeMeta\",\"debitPossible\":true,\"topupPossible\":true,\"displayMessage\":\"ok\"}}"));
        // Keeps the harness's table dispatcher and wraps it, so every answer is still taken from
        // the table but only after the latch opens.
        Dispatcher table = js.server.getDispatcher();
        js.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                serverAnswers.await();
                return table.dispatch(request);
            }
        });

        js.payments.fetchWalletDetails(PaymentsJs.request("ORD-P", 60), "sum-1", "PHONEPE", js.promise());
        Dialog progress = showing();
        serverAnswers.countDown();

        assertTrue(js.answer().getString("data").contains("\"balance\":40.5"));
        // The dismissal may come after the promise settles, so it is polled.
        PaymentsJs.await(() -> !progress.isShowing());
    }

    @Test
    public void theProgressClearsWhenTheCallsPageOpens() throws Exception {
        // With an empty table every request gets 404; the test only needs the net-banking page to
        // be started.
        js = new PaymentsJs(Map.of());

        js.payments.payWithNetBanking(PaymentsJs.request("ORD-N", 10), "sum-1", "HDFC", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        Dialog progress = showing();
        // Building the page that the call opened is what must clear the dialog.
        PaymentsJs.start(NetBankingWebViewActivity.class, opened.intent);

        PaymentsJs.await(() -> !progress.isShowing());
    }

    /** The progress shown on the React screen. */
    private Dialog showing() throws InterruptedException {
        PaymentsJs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        Context screen = progress.getContext();
        // A dialog's context may be wrapped more than once, so wrappers are peeled off until an
        // Activity is reached. A non-wrapper context that is not an Activity would throw
        // ClassCastException.
        while (!(screen instanceof Activity)) {
            screen = ((ContextWrapper) screen).getBaseContext();
        }
        assertEquals(js.screen, screen);
        return progress;
    }
}
