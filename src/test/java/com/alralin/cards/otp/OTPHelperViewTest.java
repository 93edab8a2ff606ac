/*
 * Tests OTPHelperView's timers and buttons directly, with a listener that records each callback as
 * a short string so a test can compare the whole sequence. The view is built on the Robolectric
 * application, and the main looper is advanced by fixed durations so that the countdowns fire. The
 * tests cover auto-submit once a countdown ends, the same state set twice, cancelling with a long
 * press, and the wait timeout together with the resend limit.
 */
package com.alralin.cards.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import common.OtpHelperEventListener;

@RunWith(RobolectricTestRunner.class)
public class OTPHelperViewTest {
    /**
     * Filled by the listener in callback order.
     */
    private final List<String> events = new ArrayList<>();
    private final OTPHelperView view = new OTPHelperView(RuntimeEnvironment.getApplication());

    {
        // Registered in an instance initializer, so each test's fresh view and list are wired up
        // before the test method runs. JUnit builds a new instance for every test.
        view.setOTPHelperEventListener(new OtpHelperEventListener() {
            @Override public void onEnterOtpManually() { events.add("manually"); }
            @Override public void onManualEntrySelected() { events.add("manual entry"); }
            @Override public void onResendOtp() { events.add("resend"); }
            @Override public void onSubmitOtp(String otpValue, String source) { events.add("submit " + otpValue + " " + source); }
            @Override public void onCancelAutoSubmit() { events.add("cancel"); }
            @Override public void onOtpWaitTimeout() { events.add("timeout"); }
        });
    }

    @Test
    public void aReceivedOtpIsSubmittedWhenTheCountdownRunsOut() {
        view.setOtpValue("482913");
        view.setState(2);

        assertEquals(View.VISIBLE, view.findViewById(R.id.otp_submit_state).getVisibility());
        // Idling six seconds lets the countdown run out. The OTP is then submitted once, with auto
        // as its source.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(List.of("submit 482913 auto"), events);
    }

    @Test
    public void anOtpDetectedTwiceIsSubmittedOnce() {
        view.setOtpValue("482913");
        view.setState(2);
        // Setting the same state again must not start a second submit, so only one event is
        // recorded.
        view.setState(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(List.of("submit 482913 auto"), events);
    }

    @Test
    public void aLongPressOnCancelStopsTheAutoSubmit() {
        view.setOtpValue("482913");
        view.setState(2);

        // A long press on cancel stops the countdown and leaves the manual submit button showing.
        // No submit follows, even after six seconds.
        view.findViewById(R.id.btn_cancel_auto_submit).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(List.of("cancel"), events);
        assertEquals(View.VISIBLE, view.findViewById(R.id.submit_otp).getVisibility());
    }

    @Test
    public void waitingWithoutAnOtpTimesOutAndResendStopsAtTheLimit() {
        // A 30-second wait with one resend allowed; idling 31 seconds passes the timer and gives
        // exactly one timeout event.
        view.setOtpWaitTimerValue(30);
        view.setResendLimit(1);
        view.setState(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(List.of("timeout"), events);

        // One resend click uses up the single allowed resend. After setState(5), the resend button
        // is disabled and the limit-reached message is shown.
        view.findViewById(R.id.resend_otp).performClick();
        view.setState(5);

        Button resend = view.findViewById(R.id.resend_otp);
        assertFalse(resend.isEnabled());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dpay_resend_limit_reached),
                ((TextView) view.findViewById(R.id.select_one_msg)).getText().toString());
    }
}
