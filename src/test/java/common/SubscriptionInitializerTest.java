/*
 * Checks that SubscriptionInitializer waits for the app to reach the foreground before listening
 * to a subscription client's connection state. The fake client records added and removed listeners
 * in a list, and it fails the test if its connection is asked for. Robolectric activities started
 * with setup move the app into the foreground.
 */
package common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SubscriptionInitializerTest {

    /**
     * Holds the listeners currently registered, so its size shows how many times the initializer
     * has subscribed.
     */
    private final List<SubscriptionStateListener> listeners = new ArrayList<>();

    private final SubscriptionClient client = new SubscriptionClient() {
        @Override
        public void addStateListener(SubscriptionStateListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeStateListener(SubscriptionStateListener listener) {
            listeners.remove(listener);
        }

        @Override
        public Connection connection() {
            // Throws so that any access to the connection during these steps fails the test.
            throw new AssertionError("no connection is touched in the foreground");
        }
    };

    @Test
    public void listensToTheConnectionOnceTheAppComesToTheForeground() {
        // The third argument gives a retry delay of 1000 ms, whatever the retry count.
        new SubscriptionInitializer(client, RuntimeEnvironment.getApplication(), retry -> 1000L);
        // Construction alone registers nothing, because no activity has started yet.
        assertEquals(0, listeners.size());

        // setup takes the activity through create, start and resume, which brings the app to the
        // foreground.
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, listeners.size());

        // A second started activity does not cross from zero, so no second listener is added.
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, listeners.size());
    }
}
