/*
 * Exercises card and net banking payments started from JavaScript through the payment module, each
 * server operation answered by a canned response from the helper's map. A call opens an activity
 * for result. The test starts that activity from the recorded intent and plays the user's part:
 * typing card details, or letting the bank page load and firing its redirect. It then returns the
 * finished activity's result to the opener so the module resolves the promise. Afterwards the
 * request bodies recorded by the mock server are read to check what was sent, such as the card
 * number, CVV, expiry year and consent type.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alralin.cards.CardWebViewActivity;
import com.alralin.ui.card.CardActivity;
import com.alralin.netbanking.NetBankingWebViewActivity;
import com.app.dream11Pro.R;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** G0, G5, G8: JavaScript pays with a new card (its own or one entered on the card screen) or a saved card, or by net banking, through the payment module. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class)
public class PaymentModuleCardTest {
    /**
     * The URL the card page must load from the payment answer; tests wait for the WebView to reach
     * it before firing the bank's redirect.
     */
    private static final String BANK_PAGE = "https://bank.test/acs";
    /**
     * An OTP configuration with auto-read and auto-submit both off and no payment pages listed.
     */
    private static final String NO_OTP_READ = "{\"__typename\":\"OtpReadConfig\",\"autoReadOTP\":false,\"autoSubmitOTP\":false,"
            + "\"otpSubmitTimeInSeconds\":5,\"paymentPages\":[]}";

    /** A BIN whose card the user is asked to consent to saving, the consent ticked at first. */
    private static final String VISA_BIN = "{\"__typename\":\"CardBinDetails\",\"bin\":\"411111\","
            + "\"type\":{\"__typename\":\"CardType\",\"name\":\"VISA\",\"cvvLength\":[3],\"validLength\":[16],\"artwork\":[]},"
            + "\"issuer\":\"Asha Bank\",\"health\":null,\"downHealthPolicy\":null,\"supportsSubscription\":false,\"consentType\":\"EXPLICIT\","
            + "\"tokenisationMessages\":{\"__typename\":\"TokenisationMessages\",\"consentMessage\":\"Save this card securely\","
            + "\"consentInfoText\":null,\"disableMessage\":null,\"pennyDropInfoText\":null,\"backgroundColor\":null,\"textColor\":null},"
            + "\"tokenisationKnowMoreDetails\":null,\"tokenisationEnforcedConsentDetails\":null,\"preSelectConsent\":true}";

    private PaymentsJs js;

    @After
    public void stop() throws Exception {
        // Stops the helper after every test, whichever way the test ended.
        js.stop();
    }

    /** The card screen that JavaScript opened, with a card's number (its BIN looked up), expiry and (when asked for) CVV entered. */
    private static CardActivity enterCard(ShadowActivity.IntentForResult opened, String cvv) throws Exception {
        // Starts the card screen from the intent JavaScript's call recorded, then types a 16-digit
        // Visa-style number, whose BIN lookup answers from VISA_BIN.
        CardActivity screen = PaymentsJs.start(CardActivity.class, opened.intent);
        ((EditText) screen.findViewById(R.id.card_number)).setText("4111111111111111");
        // Waiting for the consent view means the BIN answer has been applied before expiry and CVV
        // are typed and proceed is tapped.
        PaymentsJs.await(() -> screen.findViewById(R.id.card_consent_view).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.validity_number)).setText("12/30");
        ((EditText) screen.findViewById(R.id.cvv_number)).setText(cvv);
        // Proceed is tapped with whatever CVV the caller gives; the save-only test passes an empty
        // one.
        screen.findViewById(R.id.proceed_button).performClick();
        return screen;
    }

    /** The card page loads the bank's page from the order, and the bank's redirect ends it. */
    private ReadableMap payOnTheBankPage(ShadowActivity.IntentForResult opened, String orderNumber) throws Exception {
        // Starts the card page and waits until its WebView has loaded the bank page. It then calls
        // the client's shouldOverrideUrlLoading with a shop redirect carrying status 1, the order
        // number and amount 100.0, as the bank's page would.
        CardWebViewActivity page = PaymentsJs.start(CardWebViewActivity.class, opened.intent);
        WebView web = page.getWebView();
        PaymentsJs.await(() -> BANK_PAGE.equals(shadowOf(web).getLastLoadedUrl()));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://shop.test/ok?status=1&orderId=" + orderNumber + "&amount=100.0&txnRefNo=t-1");
        // Returns the page's result to JavaScript's opener, which lets the module resolve the
        // promise that answer() then reads.
        js.returns(opened, page);
        return js.answer();
    }

    @Test
    public void aNewCardIsSavedAndPaysTheOrder() throws Exception {
        // The payAndSaveCard answer carries the bank page URL and order number ORD-8, which the
        // redirect and the final assertion reuse.
        js = new PaymentsJs(Map.of("otpReadConfig", NO_OTP_READ, "payAndSaveCard", "{\"__typename\":\"PayAndSaveCard\",\"url\":\""
                + BANK_PAGE + "\",\"message\":\"ok\",\"DPOrderNumber\":\"ORD-8\",\"amount\":100.0}"));
        JavaOnlyMap card = JavaOnlyMap.of("cardNumber", "4111111111111111", "cvv", "123", "expiryMonth", 12,
                "expiryYear", 2030, "nameOnCard", "Asha Rao", "nickname", "Travel");

        // The card map supplies the number, CVV, expiry and names directly, so no card screen is
        // opened and opened() returns the card page's intent.
        js.payments.payWithCard(PaymentsJs.request("ORD-8", 100), "sum-1", card, "EXPLICIT", js.promise());
        ReadableMap answer = payOnTheBankPage(js.opened(), "ORD-8");

        assertTrue(answer.getBoolean("success"));
        assertTrue(answer.getString("data"), answer.getString("data").contains("ORD-8"));
        // The first two recorded bodies are joined, so the number and the consent type are found
        // whichever of those requests carries them.
        String order = js.server.takeRequest().getBody().readUtf8() + js.server.takeRequest().getBody().readUtf8();
        assertTrue(order, order.contains("4111111111111111") && order.contains("EXPLICIT"));
    }

    @Test
    public void aNewCardEnteredOnTheCardScreenIsSavedAndPaidOnTheCardPage() throws Exception {
        js = new PaymentsJs(Map.of("otpReadConfig", NO_OTP_READ, "cardBinDetails", VISA_BIN, "payAndSaveCard", "{\"__typename\":\"PayAndSaveCard\",\"url\":\"" + BANK_PAGE
                + "\",\"message\":\"ok\",\"DPOrderNumber\":\"ORD-5\",\"amount\":100.0}"));

        // Opens the card screen, where the card is typed. Its proceed opens the card page from
        // that screen, so that intent is read from the screen rather than from JavaScript's
        // opener.
        js.payments.payWithStoredCard(PaymentsJs.request("ORD-5", 100), "sum-1", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        CardActivity screen = enterCard(opened, "123");
        ShadowActivity.IntentForResult toPage = PaymentsJs.opened(screen);
        CardWebViewActivity page = PaymentsJs.start(CardWebViewActivity.class, toPage.intent);
        PaymentsJs.await(() -> BANK_PAGE.equals(shadowOf(page.getWebView()).getLastLoadedUrl()));
        shadowOf(page.getWebView()).getWebViewClient().shouldOverrideUrlLoading(page.getWebView(),
                "https://shop.test/ok?status=1&orderId=ORD-5&amount=100.0&txnRefNo=t-5");
        // Once the page has handled the redirect and is finishing, its result code and intent are
        // handed to the card screen, as a real result would arrive there.
        PaymentsJs.await(page::isFinishing);
        shadowOf(screen).receiveResult(toPage.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The card screen, now holding the page's result, finishes and returns to JavaScript's
        // opener.
        js.returns(opened, screen);
        ReadableMap answer = js.answer();

        assertTrue(answer.getBoolean("success"));
        assertTrue(answer.getString("data"), answer.getString("data").contains("ORD-5"));
        // Every recorded body is read and joined, so each check holds whichever request carries
        // the value.
        String requests = "";
        for (int i = js.server.getRequestCount(); i > 0; i--) {
            requests += js.server.takeRequest().getBody().readUtf8();
        }
        // The expiry typed as 12/30 must reach the request as year 2030. EXPLICIT is the BIN's
        // consent type, sent because the preselected consent stays ticked.
        assertTrue(requests, requests.contains("payAndSaveCard(") && requests.contains("\"cvv\":\"123\"")
                && requests.contains("2030") && requests.contains("EXPLICIT"));
    }

    @Test
    public void aCardAddedOnTheCardScreenIsSavedWithTheConsentGiven() throws Exception {
        // Only the BIN lookup and saveCard are answered, because saving a card opens no payment
        // page.
        js = new PaymentsJs(Map.of("cardBinDetails", VISA_BIN, "saveCard", "{\"__typename\":\"SaveCard\",\"token\":\"tok-7\"}"));

        // Opens the card screen; after an empty CVV and proceed, the screen itself finishes and
        // returns to JavaScript.
        js.payments.startCardPayment(PaymentsJs.request("ORD-7", 100), "sum-1", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        CardActivity screen = enterCard(opened, "");
        js.returns(opened, screen);

        assertTrue(js.answer().getBoolean("success"));
        // The first recorded request is skipped; the second must be the saveCard call carrying
        // year 2030 and EXPLICIT.
        js.server.takeRequest();
        String saved = js.server.takeRequest().getBody().readUtf8();
        assertTrue(saved, saved.contains("saveCard(") && saved.contains("2030") && saved.contains("EXPLICIT"));
    }

    @Test
    public void aCardWhoseConsentIsLeftUntickedIsPaidWithoutConsent() throws Exception {
        // The same BIN with preSelectConsent false, so the consent starts unticked and enterCard
        // never ticks it.
        js = new PaymentsJs(Map.of("otpReadConfig", NO_OTP_READ, "cardBinDetails", VISA_BIN.replace("\"preSelectConsent\":true", "\"preSelectConsent\":false"),
                "payAndSaveCard", "{\"__typename\":\"PayAndSaveCard\",\"url\":\"" + BANK_PAGE + "\",\"message\":\"ok\",\"DPOrderNumber\":\"ORD-9\",\"amount\":100.0}"));

        js.payments.payWithStoredCard(PaymentsJs.request("ORD-9", 100), "sum-1", js.promise());
        // Card screen, then card page. Only the page's load of the bank URL is awaited, since this
        // test checks the requests sent, not JavaScript's answer.
        CardWebViewActivity page = PaymentsJs.start(CardWebViewActivity.class, PaymentsJs.opened(enterCard(js.opened(), "123")).intent);
        PaymentsJs.await(() -> BANK_PAGE.equals(shadowOf(page.getWebView()).getLastLoadedUrl()));

        String requests = "";
        for (int i = js.server.getRequestCount(); i > 0; i--) {
            requests += js.server.takeRequest().getBody().readUtf8();
        }
        // With the consent unticked, the consent type sent must be NONE, and the BIN's EXPLICIT
        // must not appear in any request.
        assertTrue(requests, requests.contains("payAndSaveCard(") && requests.contains("NONE") && !requests.contains("EXPLICIT"));
    }

    @Test
    public void aCardWhoseExpiryHasPassedCannotBeSubmitted() throws Exception {
        // Only BIN details are answered, since the form is never submitted.
        js = new PaymentsJs(Map.of("cardBinDetails", VISA_BIN));
        js.payments.payWithStoredCard(PaymentsJs.request("ORD-6", 100), "sum-1", js.promise());
        CardActivity screen = PaymentsJs.start(CardActivity.class, js.opened().intent);
        ((EditText) screen.findViewById(R.id.card_number)).setText("4111111111111111");
        ((EditText) screen.findViewById(R.id.cvv_number)).setText("123");

        ((EditText) screen.findViewById(R.id.validity_number)).setText("01/20");
        // 01/20 is an expiry already past, so proceed must stay disabled.
        boolean expiredAccepted = screen.findViewById(R.id.proceed_button).isEnabled();
        ((EditText) screen.findViewById(R.id.validity_number)).setText("13/30");
        // Month 13 does not exist, so proceed must again stay disabled.
        boolean noMonthAccepted = screen.findViewById(R.id.proceed_button).isEnabled();
        ((EditText) screen.findViewById(R.id.validity_number)).setText("12/30");

        // Both earlier states are checked together once 12/30, a valid expiry, has been typed,
        // which must enable proceed with the same number and CVV.
        assertFalse(expiredAccepted || noMonthAccepted);
        assertTrue(screen.findViewById(R.id.proceed_button).isEnabled());
    }

    @Test
    public void aSavedCardPaysWithItsTokenAndCvv() throws Exception {
        js = new PaymentsJs(Map.of("otpReadConfig", NO_OTP_READ, "payWithCardToken", "{\"__typename\":\"PayWithCardToken\",\"url\":\""
                + BANK_PAGE + "\",\"message\":\"ok\",\"DPOrderNumber\":\"ORD-9\",\"amount\":100.0}"));

        // Pays with CVV 321, token tok-1 and consent NONE. The module goes straight to the card
        // page with the payWithCardToken answer, and the bank-page helper completes it.
        js.payments.payWithSavedCard(PaymentsJs.request("ORD-9", 100), "sum-1", "321", "tok-1", "NONE", js.promise());
        ReadableMap answer = payOnTheBankPage(js.opened(), "ORD-9");

        assertTrue(answer.getBoolean("success"));
        assertTrue(answer.getString("data").contains("ORD-9"));
    }

    @Test
    public void aNetBankingOrderRefusedByTheServerEndsInItsError() throws Exception {
        // Both operations get error answers, yet the module still opens the net banking page, with
        // request code 600.
        js = new PaymentsJs(Map.of("createNetbankingOrder", "errors:bank unavailable", "netBankingConfig", "errors:no config"));

        js.payments.payWithNetBanking(PaymentsJs.request("ORD-4", 10), "sum-1", "HDFC", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        assertEquals(600, opened.requestCode);
        // The page is started and its result returned at once; with the order refused, JavaScript
        // must get success false and code FE000.
        js.returns(opened, PaymentsJs.start(NetBankingWebViewActivity.class, opened.intent));

        ReadableMap answer = js.answer();
        assertFalse(answer.getBoolean("success"));
        assertEquals("FE000", answer.getMap("error").getString("code"));
    }

    @Test
    public void aNetBankingOrderRefusedWithACodeReachesJavaScriptWithItsCodeAndMessage() throws Exception {
        // A refusal carrying code NB503 and a message; unlike the plain error above, its code and
        // message must reach JavaScript unchanged.
        js = new PaymentsJs(Map.of("createNetbankingOrder", "refused:NB503:HDFC is down", "netBankingConfig", "errors:no config"));

        js.payments.payWithNetBanking(PaymentsJs.request("ORD-4", 10), "sum-1", "HDFC", js.promise());
        ShadowActivity.IntentForResult opened = js.opened();
        js.returns(opened, PaymentsJs.start(NetBankingWebViewActivity.class, opened.intent));

        ReadableMap error = js.answer().getMap("error");
        assertEquals("NB503", error.getString("code"));
        assertEquals("HDFC is down", error.getString("message"));
    }
}
