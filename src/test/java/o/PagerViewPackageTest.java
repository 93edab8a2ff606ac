/*
 * Checks that PagerViewPackage offers no native modules and a PagerViewViewManager whose
 * ViewPager2 responds to JavaScript commands. After three pages are added, setPageWithoutAnimation
 * moves to page 2 and emits a topPageSelected event that the JsEvents context records.
 * setScrollEnabled(false) switches off user input. The config shadows the React argument and
 * bridge classes and instruments com.facebook.react.bridge so they run under Robolectric.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.app.dream11.react.JsEvents;
import com.app.dream11.react.ShadowArguments;
import com.app.dream11.react.ShadowReactBridge;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.reactnativepagerview.PagerViewViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowArguments.class, ShadowReactBridge.class}, instrumentedPackages = "com.facebook.react.bridge")
public class PagerViewPackageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final JsEvents js = new JsEvents(app);
    // The themed context wraps js, so events the manager dispatches can be read back with js.next.
    private final ThemedReactContext themed = new ThemedReactContext(js, app);

    @Test
    public void javaScriptTurnsThePagesOfThePagerFromThePackage() throws Exception {
        PagerViewPackage pagerPackage = new PagerViewPackage();
        assertTrue(pagerPackage.createNativeModules(js).isEmpty());
        PagerViewViewManager manager = (PagerViewViewManager) pagerPackage.createViewManagers(js).get(0);
        ViewPager2 pager = manager.createViewInstance(themed);
        // Three TextView pages are added, so index 2 is the last valid page.
        for (int page = 0; page < 3; page++) {
            manager.addView(pager, new TextView(app), page);
        }

        // The arguments come as a JavaOnlyArray, as they would over the bridge; its one element is
        // the target page.
        manager.receiveCommand(pager, "setPageWithoutAnimation", JavaOnlyArray.of(2));
        manager.setScrollEnabled(pager, false);

        assertEquals(2, pager.getCurrentItem());
        // The selection event carries the new position as an int.
        assertEquals(2, js.next("topPageSelected").getInt("position"));
        assertFalse(pager.isUserInputEnabled());
    }
}
