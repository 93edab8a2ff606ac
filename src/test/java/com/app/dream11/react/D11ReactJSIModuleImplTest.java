package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.HashMap;

/** The JSI module driven as JavaScript drives it: share (M4) and toast (M6) actions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowReactBridge.class, ShadowNativeMaps.Readable.class, ShadowNativeMaps.Writable.class},
        instrumentedPackages = "com.facebook.react.bridge")
public class D11ReactJSIModuleImplTest {
    private Activity activity;
    private D11ReactJSIModuleImpl module;

    @Before
    public void setUp() {
        SoLoader.setInTestMode();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(activity);
        module = new D11ReactJSIModuleImpl(context);
    }

    @Test
    public void shareExternalStartsAChooserWithTheText() {
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("msg", "Join my team");
        module.startFlow("SHARE_EXTERNAL", props);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/*", share.getType());
        assertEquals("Join my team", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void showToastShowsTheTitleAndMessage() {
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("title", "Saved");
        props.put("message", "Team updated");
        props.put("toastType", "success");
        module.performAction("showToast", props);

        assertEquals("Saved\nTeam updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownActionDoesNothing() {
        module.startFlow("NO_SUCH_FLOW", null);

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
