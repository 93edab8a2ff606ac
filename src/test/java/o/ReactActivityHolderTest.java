/*
 * Checks how the app's React Native host is set up and how ReactActivityHolder opens a route as a
 * new screen. @LazyApplication defers creating the application until getApplication() is first
 * called or an activity is built. Both tests therefore put SoLoader in test mode first, before
 * anything creates the application.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.garmeza.react.D11ReactTransparentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import shared.ReactRouteParams;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.app.dream11.dream11.TestDreamApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReactActivityHolderTest {

    @Test
    public void theHostRunsTheBundledEntryWithTheAppsPackagesLast() throws Exception {
        SoLoader.setInTestMode();
        // This getApplication() call creates the application, after SoLoader's test mode is
        // already on.
        DreamApplication application = (DreamApplication) RuntimeEnvironment.getApplication();

        ReactNativeHost host = application.getReactNativeHost();

        // These getters are protected on ReactNativeHost, so call() reads them by reflection.
        assertEquals("index", call(host, "getJSMainModuleName"));
        assertEquals("assets://index.android.bundle", call(host, "getJSBundleFile"));
        @SuppressWarnings("unchecked")
        List<ReactPackage> packages = (List<ReactPackage>) call(host, "getPackages");
        // Only the tail of the list is pinned: ReactPackageList must be second to last and
        // CodePushHelper last, while earlier entries may be anything.
        assertTrue(packages.get(packages.size() - 2) instanceof ReactPackageList);
        assertTrue(packages.get(packages.size() - 1) instanceof CodePushHelper);
        // Nothing is started until a screen asks for the instance.
        assertFalse(host.hasInstance());
    }

    @Test
    public void aRouteOpensAsAPopUpScreenWithItsParams() {
        SoLoader.setInTestMode();
        Activity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();

        // The route name and its params map reach the started activity as a "route" string extra
        // and a "params" Bundle.
        ReactActivityHolder.INSTANCE.startActivity(home,
                new ReactRouteParams("GroupInfo", Map.of("groupId", "g1")));

        // Robolectric records the Intent the activity tried to start instead of launching it, and
        // getNextStartedActivity hands it back.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(D11ReactTransparentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("GroupInfo", started.getStringExtra("route"));
        assertEquals("g1", started.getBundleExtra("params").getString("groupId"));
    }

    private static Object call(ReactNativeHost host, String name) throws Exception {
        // The method is looked up on ReactNativeHost with no parameter types, so only no-argument
        // methods are found; invoke still dispatches virtually, so the application's override
        // supplies the value.
        Method method = ReactNativeHost.class.getDeclaredMethod(name);
        method.setAccessible(true);
        return method.invoke(host);
    }
}
