/*
 * Exercises pay-later calls from JavaScript through the payment module, with server operations
 * answered from the helper's map. Eligibility, auto-debit and unlink resolve straight from their
 * answers. payWithPayLater instead opens the pay-later activity, which the test drives through its
 * continue button, OTP field and submit button before returning its result to JavaScript's opener.
 * One test wraps the mock server's dispatcher so that OTP 1111 gets an incorrect-OTP error while
 * every other request falls through to the canned answers.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alralin.ui.paylater.PayLaterActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** G14: JavaScript checks pay-later eligibility, links and pays with an OTP, auto-debits and unlinks, through the payment module. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class)
public class PaymentModulePayLaterTest {
    /**
     * Shared by all tests: order ORD-L for 300, matching the orderId and amount in PAYMENT.
     */
    private static final String REQUEST = PaymentsJs.request("ORD-L", 300);
    /**
     * The payment result both pay operations return; tests look for its orderId or transactionId
     * in the data handed to JavaScript.
     */
    private static final String PAYMENT = "{\"__typename\":\"PaymentResult\",\"status\":1,\"statusName\":\"SUCCESS\",\"orderId\":\"ORD-L\","
            + "\"amount\":300.0,\"transactionId\":\"t-l\",\"subStatus\":0,\"subStatusName\":\"\",\"paymentMode\":\"BNPL\",\"currency\":\"INR\"}";

    private PaymentsJs js;

    @After
    public void stop() throws Exception {
        js.stop();
    }

    @Test
    public void eligibilityComesFromTheService() throws Exception {
        js = new PaymentsJs(Map.of("bnplEligibility", "{\"__typename\":\"BnplEligibility\",\"isEligible\":true,\"isLinked\":false}"));

        js.payments.fetchPayLaterDetails(REQUEST, "sum-1", js.promise());

        String details = js.answer().getString("data");
        // The data is a JSON string, so eligible true and linked false are checked only as text
        // present in it.
        assertTrue(details, details.contains("true") && details.contains("false"));
    }

    @Test
    public void theAccountIsLinkedAndPaysWithTheOtpSentToThePhone() throws Exception {
        js = new PaymentsJs(Map.of(
                "bnplInitiatePayment", "{\"__typename\":\"BnplInitiatePayment\",\"dueDate\":\"15 Jan\",\"txnRefNo\":\"tr-1\"}",
                "bnplPayWithOtp", "{\"__typename\":\"BnplPayWithOtp\",\"paymentResult\":" + PAYMENT + "}"));

        // Opens PayLaterActivity. Continue sends the initiate request, whose answer supplies
        // txnRefNo tr-1, before the OTP step is shown.
        js.payments.payWithPayLater(REQUEST, "sum-1", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        PayLaterActivity page = PaymentsJs.start(PayLaterActivity.class, opened.intent);
        page.findViewById(R.id.continue_button).performClick();
        // The wait is on the OTP field appearing, which follows the initiate answer.
        PaymentsJs.await(() -> page.findViewById(R.id.input_otp) != null);
        ((EditText) page.findViewById(R.id.input_otp)).setText("4821");
        page.findViewById(R.id.action_submit).performClick();
        js.returns(opened, page);

        assertTrue(js.answer().getString("data").contains("\"orderId\":\"ORD-L\""));
        // The first recorded request is skipped. The second is the OTP payment, which must carry
        // the typed OTP and the txnRefNo from the initiate answer.
        js.server.takeRequest();
        String pay = js.server.takeRequest().getBody().readUtf8();
        assertTrue(pay, pay.contains("\"otp\":\"4821\"") && pay.contains("tr-1"));
    }

    @Test
    public void aWrongOtpKeepsTheOtpStepOpenWithItsErrorAndTheNextOtpPays() throws Exception {
        js = new PaymentsJs(Map.of(
                "bnplInitiatePayment", "{\"__typename\":\"BnplInitiatePayment\",\"dueDate\":\"15 Jan\",\"txnRefNo\":\"tr-2\"}",
                "bnplPayWithOtp", "{\"__typename\":\"BnplPayWithOtp\",\"paymentResult\":" + PAYMENT + "}"));
        // The existing dispatcher is kept, so any request without OTP 1111 is still answered from
        // the map.
        Dispatcher table = js.server.getDispatcher();
        js.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The body is cloned before reading, so the recorded request keeps its full body
                // for any later reader.
                return request.getBody().clone().readUtf8().contains("\"otp\":\"1111\"")
                        ? new MockResponse().setBody("{\"data\":null,\"errors\":[{\"message\":\"Wrong OTP\","
                                + "\"error\":{\"code\":\"LP_INCORRECT_OTP\",\"message\":\"Wrong OTP\"}}]}")
                        : table.dispatch(request);
            }
        });

        js.payments.payWithPayLater(REQUEST, "sum-1", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        PayLaterActivity page = PaymentsJs.start(PayLaterActivity.class, opened.intent);
        page.findViewById(R.id.continue_button).performClick();
        PaymentsJs.await(() -> page.findViewById(R.id.input_otp) != null);
        ((EditText) page.findViewById(R.id.input_otp)).setText("1111");
        page.findViewById(R.id.action_submit).performClick();
        TextInputLayout otp = page.findViewById(R.id.til_otp);
        // The error is set only after the server's answer is handled, so the test waits for it.
        PaymentsJs.await(() -> otp.getError() != null);

        // The screen shows its own invalid-OTP string rather than the server's message, and stays
        // open for another try.
        assertEquals(page.getString(R.string.invalid_otp), otp.getError().toString());
        assertFalse(page.isFinishing());
        ((EditText) page.findViewById(R.id.input_otp)).setText("4821");
        // The second OTP falls through to the canned answer, so the same page completes the
        // payment and returns it.
        page.findViewById(R.id.action_submit).performClick();
        js.returns(opened, page);
        assertTrue(js.answer().getString("data").contains("\"orderId\":\"ORD-L\""));
    }

    @Test
    public void aLinkedAccountIsAutoDebitedAndUnlinked() throws Exception {
        js = new PaymentsJs(Map.of(
                "bnplAutoDebitPay", "{\"__typename\":\"BnplAutoDebitPay\",\"paymentResult\":" + PAYMENT + "}",
                "bnplUnlinkUser", "{\"__typename\":\"BnplUnlinkUser\",\"isDelinked\":true}"));

        // Auto-debit opens no screen; its answer is read straight after the call.
        js.payments.payLaterAutoDebit(REQUEST, "sum-1", js.promise());
        assertTrue(js.answer().getString("data").contains("\"transactionId\":\"t-l\""));
        js.payments.unlinkPayLater(REQUEST, "sum-1", js.promise());
        // Unlink's data is just the isDelinked value as text, so it must equal "true" exactly.
        assertTrue(js.answer().getString("data").equals("true"));
    }
}
