/*
 * Builds a thank-you view on Robolectric's application and checks its text and the hidden view
 * with id plotline. It then advances the main looper to show the dismissal callback fires once at
 * 1500 ms and not before. The callback gets type "thankyou", the position 3 it was given,
 * dismissed true and null options.
 */
package so.plotline.insights.Modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import o.PlotlineResources;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThankYouViewTest {

    @Test
    public void thankYouScreenShowsItsTextAndReportsItselfDismissedAfterTheDelay() {
        // Each callback call is stored as its four arguments, so both the number of calls and each
        // value can be asserted.
        List<Object[]> responses = new ArrayList<>();
        ThankYouView view = new ThankYouView(RuntimeEnvironment.getApplication(), 3, "Thanks!",
                (type, position, dismissed, options) -> responses.add(new Object[] {type, position, dismissed, options}), true);

        assertEquals("Thanks!", ((TextView) view.findViewById(PlotlineResources.IdResources.thank_you_screen_text)).getText().toString());
        assertEquals(View.GONE, view.findViewById(PlotlineResources.IdResources.plotline).getVisibility());

        // idleFor runs only the main-looper tasks due within the span. At 1499 ms the delayed
        // report is still pending, and one more millisecond reaches its 1500 ms due time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertTrue(responses.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, responses.size());
        assertEquals("thankyou", responses.get(0)[0]);
        assertEquals(3, responses.get(0)[1]);
        assertEquals(Boolean.TRUE, responses.get(0)[2]);
        assertEquals(null, responses.get(0)[3]);
    }
}
