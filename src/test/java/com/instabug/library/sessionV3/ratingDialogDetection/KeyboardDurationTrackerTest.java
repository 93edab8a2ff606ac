/*
 * Checks that the tracker sums the time from each keyboard show to the following hide and ignores
 * a hide that has no show before it. It returns null before any interval and after reset.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class KeyboardDurationTrackerTest {

    @Test
    public void addsUpTheShownIntervalsAndResetClearsThem() {
        KeyboardDurationTracker tracker = new KeyboardDurationTracker(new KeyboardDetectorFactory());
        assertNull(tracker.getDuration());

        tracker.onKeyboardVisibilityChanged(true, 100);
        tracker.onKeyboardVisibilityChanged(false, 350);
        // A hide with no show before it adds nothing.
        tracker.onKeyboardVisibilityChanged(false, 380);
        tracker.onKeyboardVisibilityChanged(true, 400);
        tracker.onKeyboardVisibilityChanged(false, 500);
        // From 100 to 350 gives 250, the stray hide at 380 adds nothing, and 400 to 500 gives 100,
        // so 350 in all.
        assertEquals(Long.valueOf(350), tracker.getDuration());

        tracker.reset();
        assertNull(tracker.getDuration());
    }
}
