package common;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J3: an app analytics event is handed to the Plotline logger, which forwards its name and
 * properties to the JavaScript side as PLOTLINE_EVENT (dropped while React Native is not running,
 * as on the JVM) and reports the event taken.
 */
@RunWith(RobolectricTestRunner.class)
public class PlotlineEventLoggerTest {

    @Test
    public void eventWithPropertiesIsForwardedAndTaken() {
        Application application = RuntimeEnvironment.getApplication();
        PlotlineEventLogger logger = new PlotlineEventLogger(application, new UiListener() { },
                DeviceInitializer.initialize(application), new shared.AppService(null));
        NewEvents event = new NewEvents("Match Joined", EventCategory.UNSPECIFIED);
        event.addProperty("matchId", "42");

        assertTrue(logger.logEvent(event));
    }
}
