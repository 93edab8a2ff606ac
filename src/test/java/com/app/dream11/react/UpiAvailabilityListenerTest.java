/*
 * Checks the answer shapes two listeners resolve. UpiAvailabilityListener resolves appName,
 * isSdkFlow and isAvailable at the top level on success, and on error resolves the same appName
 * with isAvailable false nested under "app". UpiAppNameListener resolves isAvailable true only for
 * an exact-case name match, with isSdkFlow false. The helper promise stores whatever is resolved,
 * and a rejection throws and fails the test.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alralin.commons.AvailabilityCode;
import com.alralin.commons.ErrorResult;
import com.alralin.commons.Response;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiAvailability;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class)
public class UpiAvailabilityListenerTest {

    @Test
    public void anSdkFlowIsReportedFlatOnSuccessAndNestedUnderAppOnError() {
        // One reference serves every listener; each resolution overwrites the previous answer.
        AtomicReference<ReadableMap> answer = new AtomicReference<>();
        UpiAvailabilityListener listener = new UpiAvailabilityListener(promise(answer), "PhonePe");

        // The availability's boolean, true here, becomes isAvailable; the test does not depend on
        // which enum constants are passed.
        listener.onEvent(new Response.Complete<>(new UpiAvailability(UPI.values()[0], true, AvailabilityCode.values()[0])));
        assertEquals("PhonePe", answer.get().getString("appName"));
        assertTrue(answer.get().getBoolean("isSdkFlow"));
        assertTrue(answer.get().getBoolean("isAvailable"));

        new UpiAvailabilityListener(promise(answer), "PhonePe").onEvent(new Response.Error(ErrorResult.unknown()));
        ReadableMap app = answer.get().getMap("app");
        assertEquals("PhonePe", app.getString("appName"));
        assertFalse(app.getBoolean("isAvailable"));
    }

    @Test
    public void anAppNameMatchesOnlyWithTheSameCase() {
        AtomicReference<ReadableMap> answer = new AtomicReference<>();
        UpiAppsResponse installed = new UpiAppsResponse(List.of(new UpiApp("com.bank.Pay", "com.bank.pay", "Bank Pay", null)));

        new UpiAppNameListener(promise(answer), "Bank Pay").onEvent(new Response.Complete<>(installed));
        assertTrue(answer.get().getBoolean("isAvailable"));
        assertFalse(answer.get().getBoolean("isSdkFlow"));

        // Unlike UpiAppMatchListener, lower case "bank pay" does not match the installed "Bank
        // Pay".
        new UpiAppNameListener(promise(answer), "bank pay").onEvent(new Response.Complete<>(installed));
        assertFalse(answer.get().getBoolean("isAvailable"));
    }

    private static PromiseImpl promise(AtomicReference<ReadableMap> answer) {
        // Throwing on rejection makes a rejecting listener fail inside its onEvent call.
        return new PromiseImpl(args -> answer.set((ReadableMap) args[0]), args -> {
            throw new AssertionError("rejected");
        });
    }
}
