/*
 * Drives createDpayWalletAccount through D11ReactJSIModuleImpl.performAction and checks that the
 * outcome reaches JavaScript as a WALLET_ACCOUNT_EVENT. The server table answers the OTP send, the
 * KYC validation, the order creation and the balance fetch. The test types the OTP on
 * WalletOnboardingActivity, waits for the balance view, closes the page and hands its result back
 * through the harness. The native-map and bridge shadows are enabled alongside ShadowArguments,
 * with the bridge package instrumented so those shadows apply.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.facebook.react.bridge.ReadableMap;
import com.lib.dreampay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** G15: JavaScript's createDpayWalletAccount creates the in-house wallet (OTP with KYC, credit order) and hears how it ended. */
@RunWith(RobolectricTestRunner.class)
@Config(application = D11ReactJSIModuleImplTest.App.class,
        shadows = {ShadowArguments.class, ShadowReactBridge.class, ShadowNativeMaps.Readable.class, ShadowNativeMaps.Writable.class},
        instrumentedPackages = "com.facebook.react.bridge")
public class WalletAccountTest {
    private PaymentsJs js;

    @After
    public void stop() throws Exception {
        js.stop();
    }

    @Test
    public void theWalletIsCreatedWithTheUsersKycAndJavaScriptHearsOfIt() throws Exception {
        js = new PaymentsJs(Map.of(
                "walletOtpSend", "{\"__typename\":\"WalletOtpSend\",\"status\":\"SENT\",\"validateToken\":\"vt-k\"}",
                "walletValidateOtpWithKyc", "{\"__typename\":\"WalletValidateOtpWithKyc\",\"isLinked\":true,\"debitPossible\":true,"
                        + "\"topupPossible\":true,\"displayMessage\":\"ok\",\"balance\":0.0,\"paymentPartnerMeta\":{\"__typename\":\"AlraLinWalletMeta\","
                        + "\"accountStatus\":\"ACTIVE\",\"startSignupFlow\":false,\"creditLimitAvailable\":1000.0,\"debitLimitAvailable\":1000.0,"
                        + "\"displayMessage\":\"ok\",\"meta\":{\"map\":{\"bonus\":25.0}}}}",
                "walletCreateOrder", "{\"__typename\":\"WalletOrder\",\"status\":\"SUCCESS\",\"message\":\"ok\",\"redirect\":\"\",\"txnRefNo\":\"txn-9\","
                        + "\"chargeUrl\":null,\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"statusName\":\"SUCCESS\","
                        + "\"orderId\":\"ORD-K\",\"amount\":500.0,\"transactionId\":\"t-9\",\"subStatus\":0,\"subStatusName\":\"Wallet created\","
                        + "\"paymentMode\":\"WALLET\",\"currency\":\"INR\",\"device\":null}}",
                "walletFetchBalance", "{\"__typename\":\"WalletBalance\",\"isLinked\":true,\"balance\":500.0,\"paymentPartnerMeta\":null}"));
        // The event is later read from this context, so it must be the one the module sends
        // through. That is why it is resumed on the harness's screen and stored as the test App's
        // reactContext.
        JsEvents jsContext = new JsEvents(RuntimeEnvironment.getApplication());
        jsContext.onHostResume(js.screen);
        D11ReactJSIModuleImplTest.App.reactContext = jsContext;
        // The base64 order ORD-K for 500 and its checksum, followed by the KYC fields. The PAN
        // must appear in the KYC validation request.
        HashMap<String, Serializable> account = new HashMap<>();
        account.put("base64", PaymentsJs.request("ORD-K", 500));
        account.put("checkSum", "sum-1");
        account.put("firstName", "Asha");
        account.put("lastName", "Rao");
        account.put("dob", "1990-04-01");
        account.put("pan", "ABCDE1234F");
        account.put("isJITEnabled", false);

        // Unlike the other wallet tests, no promise is passed: the outcome arrives only as an
        // event.
        new D11ReactJSIModuleImpl(jsContext).performAction("createDpayWalletAccount", account);
        ShadowActivity.IntentForResult opened = js.opened();
        WalletOnboardingActivity page = PaymentsJs.start(WalletOnboardingActivity.class, opened.intent);
        // Waits until the OTP send has reached the server, its first request, before the OTP is
        // typed.
        PaymentsJs.await(() -> js.server.getRequestCount() == 1);
        ((EditText) page.findViewById(R.id.otp_edit_text)).setText("9911");
        page.findViewById(R.id.action_continue).performClick();
        // The balance view appears once the account is set up. Clicking ivCross must finish the
        // page, because returns() waits for it to finish.
        PaymentsJs.await(() -> page.findViewById(R.id.tvTotalBalance) != null);
        page.findViewById(R.id.ivCross).performClick();
        js.returns(opened, page);

        // The event names the wallet ALRALIN, and its data carries the payment result from
        // walletCreateOrder.
        ReadableMap result = jsContext.next(D11PaymentManager.WALLET_ACCOUNT_EVENT);
        assertEquals("ALRALIN", result.getString("wallet"));
        assertTrue(result.getString("data"), result.getString("data").contains("\"orderId\":\"ORD-K\""));
        // The OTP send is dropped; the second request, the KYC validation, must carry the PAN, the
        // typed OTP and the token vt-k from the send answer.
        js.server.takeRequest();
        String kyc = js.server.takeRequest().getBody().readUtf8();
        assertTrue(kyc, kyc.contains("ABCDE1234F") && kyc.contains("\"otp\":\"9911\"") && kyc.contains("vt-k"));
    }
}
