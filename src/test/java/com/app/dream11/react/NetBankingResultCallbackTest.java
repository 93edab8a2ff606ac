/*
 * Checks how NetBankingResultCallback turns an activity result into the answer to a JavaScript
 * promise. Each callback is built around a promise whose resolved map is stored in an
 * AtomicReference, so the test reads exactly what JavaScript would receive.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class)
public class NetBankingResultCallbackTest {

    @Test
    public void aFailedNetBankingScreenResolvesWithItsErrorAndOtherRequestsAreIgnored() {
        AtomicReference<ReadableMap> answer = new AtomicReference<>();
        NetBankingResultCallback callback = new NetBankingResultCallback(promise(answer));

        // 601 is not the net banking request code (600, as the card test asserts), so the result
        // is ignored and nothing is resolved.
        callback.invoke(601, Activity.RESULT_CANCELED, null);
        assertNull(answer.get());

        // A cancelled result whose intent carries an ErrorResult resolves with success false, and
        // the error's code and message are passed on unchanged.
        callback.invoke(600, Activity.RESULT_CANCELED, ExtensionsKt.getReturnIntent(null, new ErrorResult("FE003", "Bank page failed")));
        assertFalse(answer.get().getBoolean("success"));
        assertEquals("FE003", answer.get().getMap("error").getString("code"));
        assertEquals("Bank page failed", answer.get().getMap("error").getString("message"));

        // A fresh callback and promise are used because the first promise has already been
        // answered. An OK result carrying a payment result resolves with success true.
        new NetBankingResultCallback(promise(answer)).invoke(600, Activity.RESULT_OK, ExtensionsKt.getReturnIntent("paid", null));
        assertTrue(answer.get().getBoolean("success"));
    }

    @Test
    public void anOkResultWithoutAPaymentResultStillAnswersJavaScript() {
        AtomicReference<ReadableMap> answer = new AtomicReference<>();
        // An OK result with no intent still resolves, with success false, so JavaScript is not
        // left waiting.
        new NetBankingResultCallback(promise(answer)).invoke(600, Activity.RESULT_OK, null);

        assertFalse(answer.get().getBoolean("success"));
    }

    private static PromiseImpl promise(AtomicReference<ReadableMap> answer) {
        // Rejection throws an AssertionError, so any path that rejects instead of resolving fails
        // the test.
        return new PromiseImpl(args -> answer.set((ReadableMap) args[0]), args -> {
            throw new AssertionError("rejected");
        });
    }
}
