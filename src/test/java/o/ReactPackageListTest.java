/*
 * Builds the app's ReactPackageList from its APP_MODULES and APP_VIEW_MANAGERS lists and checks
 * what it gives React Native: the native modules by name in a fixed order, and the number of view
 * managers.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReactPackageListTest {

    @Test
    public void theAppPackageGivesJavaScriptEveryModuleByName() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ReactPackageList appPackage = new ReactPackageList(ReactPackageList.APP_MODULES, ReactPackageList.APP_VIEW_MANAGERS);

        List<String> names = new ArrayList<>();
        // Each name comes from the module's getName(), the name JavaScript looks it up by.
        for (NativeModule module : appPackage.createNativeModules(context)) {
            names.add(module.getName());
        }

        // The list comparison pins order as well as membership, so adding, removing or reordering
        // a module in APP_MODULES must be mirrored here.
        assertEquals(List.of("D11MqttModule", "D11ApiCacheJSIModule", "D11JSIModule", "D11StorageJSIModule", "PictureInPictureModule", "ScreenOrientationModule", "FCPlayerModule", "D11PaymentManager", "D11EventModule", "D11NavigationModule", "QuateLio", "EvbeRia", "EvnoRa", "ZensaVel", "D11AttributionModule"), names);
        // The app's own views, then those of the library packages (Storyly's story bar and group view).
        assertEquals(ReactPackageList.APP_VIEW_MANAGERS.size() + 2, appPackage.createViewManagers(context).size());
    }
}
