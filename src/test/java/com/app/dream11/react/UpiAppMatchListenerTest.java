/*
 * Checks that UpiAppMatchListener emits one Boolean and then completes. It emits true when an
 * installed app's name equals the asked name ignoring case, and false when no name matches or the
 * lookup fails.
 */
package com.app.dream11.react;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.Response;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppsResponse;

import org.junit.Test;

import java.util.List;

import io.reactivex.Observable;

public class UpiAppMatchListenerTest {
    /**
     * The second entry has null package fields, so matching must cope with apps that have no
     * package.
     */
    private static final UpiAppsResponse INSTALLED = new UpiAppsResponse(List.of(
            new UpiApp("com.bank.Pay", "com.bank.pay", "Bank Pay", null),
            new UpiApp(null, null, "Unknown", null)));

    @Test
    public void anInstalledAppIsFoundByItsNameWhateverTheCase() {
        Observable.<Boolean>create(emitter -> new UpiAppMatchListener(emitter, "bank pay").onEvent(new Response.Complete<>(INSTALLED)))
                .test().assertValues(true).assertComplete();
        Observable.<Boolean>create(emitter -> new UpiAppMatchListener(emitter, "Other Pay").onEvent(new Response.Complete<>(INSTALLED)))
                .test().assertValues(false).assertComplete();
    }

    @Test
    public void aFailedLookupAnswersNotInstalled() {
        // A failed lookup yields false on the stream, not an error.
        Observable.<Boolean>create(emitter -> new UpiAppMatchListener(emitter, "Bank Pay").onEvent(new Response.Error(ErrorResult.unknown())))
                .test().assertValues(false).assertComplete();
    }
}
