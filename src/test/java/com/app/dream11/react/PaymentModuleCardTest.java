package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alralin.cards.CardWebViewActivity;
import com.alralin.netbanking.NetBankingWebViewActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** G0, G5, G8: JavaScript pays with a new or a saved card, or by net banking, through the payment module. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class)
public class PaymentModuleCardTest {
    private static final String BANK_PAGE = "https://bank.test/acs";
    private static final String NO_OTP_READ = "{\"__typename\":\"OtpReadConfig\",\"autoReadOTP\":false,\"autoSubmitOTP\":false,"
            + "\"otpSubmitTimeInSeconds\":5,\"paymentPages\":[]}";

    private PaymentsJs js;

    @After
    public void stop() throws Exception {
        js.stop();
    }

    /** The card page loads the bank's page from the order, and the bank's redirect ends it. */
    private ReadableMap payOnTheBankPage(ShadowActivity.IntentForResult opened, String orderNumber) throws Exception {
        CardWebViewActivity page = PaymentsJs.start(CardWebViewActivity.class, opened.intent);
        WebView web = page.getWebView();
        PaymentsJs.await(() -> BANK_PAGE.equals(shadowOf(web).getLastLoadedUrl()));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://shop.test/ok?status=1&orderId=" + orderNumber + "&amount=100.0&txnRefNo=t-1");
        js.returns(opened, page);
        return js.answer();
    }

    @Test
    public void aNewCardIsSavedAndPaysTheOrder() throws Exception {
        js = new PaymentsJs(Map.of("otpReadConfig", NO_OTP_READ, "payAndSaveCard", "{\"__typename\":\"PayAndSaveCard\",\"url\":\""
                + BANK_PAGE + "\",\"message\":\"ok\",\"DPOrderNumber\":\"ORD-8\",\"amount\":100.0}"));
        JavaOnlyMap card = JavaOnlyMap.of("cardNumber", "4111111111111111", "cvv", "123", "expiryMonth", 12,
                "expiryYear", 2030, "nameOnCard", "Asha Rao", "nickname", "Travel");

        js.payments.payWithCard(PaymentsJs.request("ORD-8", 100), "sum-1", card, "EXPLICIT", js.promise());
        ReadableMap answer = payOnTheBankPage(js.opened(), "ORD-8");

        assertTrue(answer.getBoolean("success"));
        assertTrue(answer.getString("data"), answer.getString("data").contains("ORD-8"));
        String order = js.server.takeRequest().getBody().readUtf8() + js.server.takeRequest().getBody().readUtf8();
        assertTrue(order, order.contains("4111111111111111") && order.contains("EXPLICIT"));
    }

    @Test
    public void aSavedCardPaysWithItsTokenAndCvv() throws Exception {
        js = new PaymentsJs(Map.of("otpReadConfig", NO_OTP_READ, "payWithCardToken", "{\"__typename\":\"PayWithCardToken\",\"url\":\""
                + BANK_PAGE + "\",\"message\":\"ok\",\"DPOrderNumber\":\"ORD-9\",\"amount\":100.0}"));

        js.payments.payWithSavedCard(PaymentsJs.request("ORD-9", 100), "sum-1", "321", "tok-1", "NONE", js.promise());
        ReadableMap answer = payOnTheBankPage(js.opened(), "ORD-9");

        assertTrue(answer.getBoolean("success"));
        assertTrue(answer.getString("data").contains("ORD-9"));
    }

    @Test
    public void aNetBankingOrderRefusedByTheServerEndsInItsError() throws Exception {
        js = new PaymentsJs(Map.of("createNetbankingOrder", "errors:bank unavailable", "netBankingConfig", "errors:no config"));

        js.payments.payWithNetBanking(PaymentsJs.request("ORD-4", 10), "sum-1", "HDFC", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        assertEquals(600, opened.requestCode);
        js.returns(opened, PaymentsJs.start(NetBankingWebViewActivity.class, opened.intent));

        ReadableMap answer = js.answer();
        assertFalse(answer.getBoolean("success"));
        assertEquals("FE000", answer.getMap("error").getString("code"));
    }
}
