/*
 * Checks the countdown text view against the real clock. An end time fifty hours ahead reads in
 * whole days. An end time already past reads zero seconds and hands that same Date to the listener
 * exactly once.
 */
package com.app.dream11.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerTextViewTest {

    @Test
    public void showsTheTimeLeftAndTellsTheListenerOnceTheEndTimeHasPassed() {
        CountDownTimerTextView view = new CountDownTimerTextView(RuntimeEnvironment.getApplication());
        view.setEndTime(new Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(50)));
        view.updateTime();
        // Fifty hours shows as 2 days, so at this range the text drops everything below whole
        // days.
        assertEquals("2 days left", view.getText().toString());

        List<Date> completed = new ArrayList<>();
        // The listener is attached only after the future end time was shown, so the list can hold
        // nothing from that first update.
        view.setOnCountDownTimerListener(completed::add);
        Date past = new Date(System.currentTimeMillis() - 1000);
        view.setEndTime(past);
        view.updateTime();
        assertEquals("0s left", view.getText().toString());
        // The listener gets the very Date that was set as the end time, and one update past the
        // end yields exactly one call.
        assertEquals(Collections.singletonList(past), completed);
    }
}
