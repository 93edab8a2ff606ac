/*
 * Runs the countdown timer manager under an application that supplies a fixed clock and has
 * content descriptions on, so the text depends only on the start time given. showTimer creates the
 * view through the manager and sets the prefix and the start time. It then mounts the view in an
 * activity and drains the main looper so the first tick has run. JsEvents collects what the timer
 * sends to JavaScript.
 */
package com.garmeza.react.countdowntimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.app.dream11.react.JsEvents;
import com.app.dream11.react.ShadowArguments;
import com.app.dream11.react.ShadowReactBridge;
import com.facebook.react.uimanager.ThemedReactContext;
import com.garmeza.react.countdowntimer.view.CountDownTimerTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import lib.ContentDescriptionProvider;
import lib.SyncClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = CountDownTimerManagerTest.ClockApp.class, shadows = {ShadowArguments.class, ShadowReactBridge.class},
    instrumentedPackages = "com.facebook.react.bridge")
public class CountDownTimerManagerTest {
    /** An application with the app's clock set to 2026-12-14T10:54:30Z. */
    public static class ClockApp extends Application implements SyncClock, ContentDescriptionProvider {
        @Override
        public long currentTimeMillis() {
            return 1797245670000L;
        }

        @Override
        public boolean isContentDescriptionEnabled() {
            // Content descriptions are on, which is why the timer gets one.
            return true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final JsEvents js = new JsEvents(app);
    private final CountDownTimerManager manager = new CountDownTimerManager(js);

    private CountDownTimerTextView showTimer(String matchStartTime) {
        CountDownTimerTextView timer = manager.createViewInstance(new ThemedReactContext(js, app));
        manager.setPrependText(timer, "Starts in ");
        manager.setMatchStartTime(timer, matchStartTime);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(timer);
        // Draining the looper runs what the view posted when attached, so its text is set before
        // the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return timer;
    }

    @Test
    public void theTimerCountsDownToTheMatchStartOnTheAppClock() {
        CountDownTimerTextView timer = showTimer("2026-12-14T12:00:00.000Z");

        // The start is 1 h 5 min 30 s after the app clock; the text shows hours and minutes and
        // drops the seconds.
        assertEquals("Starts in 1h 5m left", timer.getText().toString());
        assertEquals("timer", timer.getContentDescription());
    }

    @Test
    public void aStartTimeThatHasPassedEndsTheTimerForJavaScript() throws Exception {
        // A start before the app clock reads zero seconds and sends onTimerEnd.
        CountDownTimerTextView timer = showTimer("2026-12-14T10:00:00.000Z");

        assertEquals("Starts in 0s left", timer.getText().toString());
        assertTrue(js.sent("onTimerEnd"));
    }

    @Test
    public void aStartTimeThatHasPassedEndsTheTimerOnlyOnce() throws Exception {
        showTimer("2026-12-14T10:00:00.000Z");
        assertTrue(js.sent("onTimerEnd"));

        // Over a second of real time passes and the looper is drained again, giving the timer room
        // for another tick; no further onTimerEnd may appear.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(js.sent("onTimerEnd"));
    }
}
