/*
 * Checks that, with the automator flag on, payment calls from JavaScript are answered from a
 * Base64-encoded JSON list of mocks placed on the clipboard. No request reaches the mock server.
 * The test wires a React context, resumed on the helper's screen, into the test application. It
 * then writes the encoded list to that screen's clipboard and turns the flag on before making
 * three calls. Each answer() reads the result of the call just before it, so calls and answers
 * pair up in order.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import o.BuildConfig;

/** G17/M12: an automator build's payments answer from the mock configuration on the device's clipboard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = D11ReactJSIModuleImplTest.App.class, shadows = ShadowArguments.class)
public class MockPaymentsTest {
    private PaymentsJs js;

    @After
    public void stop() throws Exception {
        // The flag is a static field, so it is cleared after every test, even a failed one;
        // otherwise any later test in the same process would take the mock path.
        BuildConfig.isAutomatorBuild = false;
        js.stop();
    }

    @Test
    public void anAutomatorBuildPaysFromTheMocksAndNeverAsksTheServer() throws Exception {
        js = new PaymentsJs(Map.of());
        ReactApplicationContext jsContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Resumes the context with the helper's screen as host and gives it to the test
        // application, so the payment calls run against the same screen whose clipboard holds the
        // mocks.
        jsContext.onHostResume(js.screen);
        D11ReactJSIModuleImplTest.App.reactContext = jsContext;
        // Two mocks: a UPI pay refused with code U30 for one identifier, and a wallet fetch
        // answered with a linked balance of 250.0 for another. The calls below pass these
        // identifiers in a different case and still match them, so matching ignores case.
        String mocks = "[{\"instrument\":\"UPI\",\"action\":\"PAY\",\"identifier\":\"asha@okbank\","
                + "\"response\":{\"error\":{\"code\":\"U30\",\"message\":\"Declined by the bank\"}}},"
                + "{\"instrument\":\"WALLET\",\"action\":\"FETCH\",\"identifier\":\"paytm\","
                + "\"response\":{\"data\":{\"isLinked\":true,\"balance\":250.0}}}]";
        ((ClipboardManager) js.screen.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("mocks",
                Base64.getEncoder().encodeToString(mocks.getBytes(StandardCharsets.UTF_8))));
        BuildConfig.isAutomatorBuild = true;

        js.payments.payWithVpa(PaymentsJs.request("ORD-M", 50), "sum-1", "ASHA@okbank", js.promise());
        ReadableMap refused = js.answer();
        js.payments.fetchWalletDetails(PaymentsJs.request("ORD-M", 50), "sum-1", "PAYTM", js.promise());
        ReadableMap wallet = js.answer();
        // No mock has this wallet identifier, so the call must end in an error with code 404
        // instead of going to the server.
        js.payments.fetchWalletDetails(PaymentsJs.request("ORD-M", 50), "sum-1", "MOBIKWIK", js.promise());
        ReadableMap unmocked = js.answer();

        assertFalse(refused.getBoolean("success"));
        assertEquals("U30", refused.getMap("error").getString("code"));
        // The wallet data comes back as a JSON string, so its fields are checked as substrings,
        // and the string itself is the failure message.
        assertTrue(wallet.getString("data"), wallet.getBoolean("success") && wallet.getString("data").contains("\"balance\":250.0")
                && wallet.getString("data").contains("\"isLinked\":true"));
        assertEquals("404", unmocked.getMap("error").getString("code"));
        // A count of zero shows that neither the two mocked calls nor the unmocked one reached the
        // server.
        assertEquals(0, js.server.getRequestCount());
    }
}
