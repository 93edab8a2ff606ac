package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorylyPackageTest {

    @Test
    public void packageGivesJavaScriptTheStoryBarAndStoryGroupViewsAndNoModules() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        StorylyPackage storylyPackage = new StorylyPackage();

        List<String> names = new ArrayList<>();
        for (ViewManager manager : storylyPackage.createViewManagers(context)) {
            names.add(manager.getName());
        }
        assertEquals(Arrays.asList("STStoryly", "STStorylyGroupView"), names);
        assertTrue(storylyPackage.createNativeModules(context).isEmpty());
    }
}
