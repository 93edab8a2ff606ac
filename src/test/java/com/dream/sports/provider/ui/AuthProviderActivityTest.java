/*
 * Drives the sign-in screen as a partner app would. signIn sets the process name the screen sees
 * and the stored refresh token. It then starts the activity with a redirect URI and an API key and
 * pumps the main looper until the activity finishes. The three tests vary only those two inputs
 * and read the outcome from the extras of the returned Intent.
 */
package com.dream.sports.provider.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import o.CustomAttribute;

/** A partner app's sign-in (D9): the screen the partner starts for a result, as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AuthProviderActivityTest {

    private static Intent signIn(String processName, String refreshToken) throws InterruptedException {
        ShadowApplication.setProcessName(processName);
        CustomAttribute.setRefreshToken(refreshToken);
        Intent intent = new Intent().setClassName("com.app.dream11Pro", AuthProviderActivity.class.getName())
                .putExtra("redirect_uri", "https://partner.example/callback?preAuthSessionId=session-7&client_id=fantasy")
                .putExtra("apiKey", "partner-key");
        Activity activity = Robolectric.buildActivity(AuthProviderActivity.class, intent).setup().get();
        // Each round lets 10 ms of real time pass so work on other threads can post back, then
        // idles the looper 10 ms to run it. After 200 rounds the loop gives up and the result
        // check below decides.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Every outcome, errors included, comes back as RESULT_OK, so success and failure differ
        // only in the extras.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void theWhitelistedHostGivesThePartnerAnAuthCode() throws Exception {
        Intent result = signIn("com.app.dream11Pro", "refresh-1");

        assertEquals("LOGIN_SUCCESS", result.getStringExtra("code"));
        // On success, data is 36 characters of lowercase hex digits and dashes, the length of a
        // UUID string.
        assertTrue(result.getStringExtra("data"), result.getStringExtra("data").matches("[0-9a-f-]{36}"));
    }

    @Test
    public void anotherHostGetsAnError() throws Exception {
        // Only the process name differs from the success case, so it alone decides the host check.
        Intent result = signIn("com.other.host", "refresh-1");

        assertEquals("SOMETHING_WENT_WRONG", result.getStringExtra("code"));
        assertEquals("NON_WHITELISTED_HOST", result.getStringExtra("errorCause"));
    }

    @Test
    public void aSignedOutUserIsToldSoWithTheServersError() throws Exception {
        // Only the refresh token differs from the success case; the result is LOGGED_OUT, with the
        // server's 401 carried in errorCode.
        Intent result = signIn("com.app.dream11Pro", "");

        assertEquals("LOGGED_OUT", result.getStringExtra("code"));
        assertEquals(401, result.getIntExtra("errorCode", 0));
    }
}
