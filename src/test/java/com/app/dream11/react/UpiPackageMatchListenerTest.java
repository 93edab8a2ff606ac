/*
 * Checks that UpiPackageMatchListener emits true when an installed package equals the asked one
 * ignoring case, and false otherwise, then completes. An app whose package is null must neither
 * match nor throw.
 */
package com.app.dream11.react;

import com.alralin.commons.Response;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppsResponse;

import org.junit.Test;

import java.util.List;

import io.reactivex.Observable;

public class UpiPackageMatchListenerTest {

    @Test
    public void packagesMatchWhateverTheCaseAndAnAppWithoutOneNeverMatches() {
        UpiAppsResponse installed = new UpiAppsResponse(List.of(
                new UpiApp("com.bank.Pay", "com.bank.pay", "Bank Pay", null),
                new UpiApp(null, null, "Unknown", null)));

        // "COM.BANK.PAY" matches the installed "com.bank.pay" only because case is ignored.
        Observable.<Boolean>create(emitter -> new UpiPackageMatchListener(emitter, "COM.BANK.PAY").onEvent(new Response.Complete<>(installed)))
                .test().assertValues(true).assertComplete();
        Observable.<Boolean>create(emitter -> new UpiPackageMatchListener(emitter, "com.other.pay").onEvent(new Response.Complete<>(installed)))
                .test().assertValues(false).assertComplete();
    }
}
