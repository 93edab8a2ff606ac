/*
 * Checks UpiAppFilterListener against one installed-app list: of the apps asked for, only those
 * installed are emitted, as a single list, and marked available. The stream then completes.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alralin.commons.Response;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppsResponse;

import org.junit.Test;

import java.util.List;

import io.reactivex.Observable;

public class UpiAppFilterListenerTest {

    @Test
    public void onlyTheAskedAppsThatAreInstalledAreEmittedAndMarkedAvailable() {
        D11PaymentManager.UPIApp bankPay = new D11PaymentManager.UPIApp("BANK PAY", false, false);
        D11PaymentManager.UPIApp otherPay = new D11PaymentManager.UPIApp("Other Pay", false, false);
        // The installed name "Bank Pay" differs in case from the asked "BANK PAY", so a match must
        // ignore case; "Other Pay" is not installed at all.
        UpiAppsResponse installed = new UpiAppsResponse(List.of(new UpiApp("com.bank.Pay", "com.bank.pay", "Bank Pay", null)));

        // The listener runs when test() subscribes, and values() gives every list it emitted.
        List<List<D11PaymentManager.UPIApp>> emitted = Observable.<List<D11PaymentManager.UPIApp>>create(emitter ->
                new UpiAppFilterListener(emitter, List.of(bankPay, otherPay)).onEvent(new Response.Complete<>(installed)))
                .test().assertComplete().values();

        assertEquals(List.of(List.of(bankPay)), emitted);
        assertTrue(bankPay.isAvailable());
        assertFalse(otherPay.isAvailable());
    }
}
