/*
 * Builds FCPlayerModule over a bare ReactApplicationContext and calls its initialise, device-id
 * and advertiser-id methods. Each call gets a promise that appends its answer to one list, in call
 * order. The test then checks the module's name, that initialising resolves true, and that all
 * three calls had resolved by the time they returned.
 */
package jp.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FCPlayerModuleTest {

    @Test
    public void javaScriptInitialisesTheVideoModuleAndTakesADeviceId() {
        // Puts SoLoader in its test mode so that creating the React context does not try to load
        // native libraries.
        SoLoader.setInTestMode();
        FCPlayerModule module = new FCPlayerModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        List<Object> resolved = new ArrayList<>();

        module.initializeVideoModule(true, new PromiseImpl(args -> resolved.add(args[0]), null));
        module.getDeviceId(new PromiseImpl(args -> resolved.add(args[0]), null));
        module.getAdvertiserId(new PromiseImpl(args -> resolved.add(args[0]), null));

        assertEquals("FCPlayerModule", module.getName());
        assertEquals(Boolean.TRUE, resolved.get(0));
        assertEquals(3, resolved.size());
        // The third answer, the advertiser id, only has to be a String; its value is not checked.
        assertTrue(resolved.get(2) instanceof String);
    }
}
