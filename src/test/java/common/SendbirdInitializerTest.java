/*
 * Checks SendbirdInitializer against a real DeviceHelper config store. With an app id configured,
 * it starts the Sendbird chat client and reports success; without one, it reports failure. The
 * success and failure callbacks count into a two-slot array, which starts at zero in every test
 * because JUnit builds a new instance per test.
 */
package common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sendbird.android.SendbirdChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shared.AppService;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SendbirdInitializerTest {

    /**
     * Index 0 counts success callbacks and index 1 counts failure callbacks.
     */
    private final int[] outcomes = new int[2];

    private SendbirdInitializer initializer(String appId) {
        Context context = RuntimeEnvironment.getApplication();
        DeviceHelper device = new DeviceHelper(context);
        ConfigStore store = device.getStorage().getConfigStore();
        // A null app id leaves the key unwritten, which gives the no-configuration case.
        if (appId != null) {
            store.putString(ConfigKeys.getSendbirdAppIdKey(), appId);
        }
        return new SendbirdInitializer(device, new AppService(store));
    }

    private void initialize(SendbirdInitializer initializer) {
        // The callbacks have a result type, so each lambda returns null after counting.
        initializer.initialize(() -> { outcomes[0]++; return null; }, () -> { outcomes[1]++; return null; });
    }

    @Test
    public void startsTheChatClientWithTheUpperCasedAppId() {
        initialize(initializer("a1b2-c3"));
        // Exactly one success and no failure.
        assertArrayEquals(new int[]{1, 0}, outcomes);
        // The stored "a1b2-c3" is expected to reach the client upper-cased as "A1B2-C3".
        assertEquals("A1B2-C3", SendbirdChat.getApplicationId());
    }

    @Test
    public void reportsFailureWhenNoAppIdIsConfigured() {
        initialize(initializer(null));
        assertArrayEquals(new int[]{0, 1}, outcomes);
    }
}
