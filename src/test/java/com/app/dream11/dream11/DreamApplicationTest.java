package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DreamApplicationTest {

    @Test
    public void startRunsOnCreateToItsEndAndResumesTheLauncher() throws Exception {
        DreamApplication application = (DreamApplication) ShowStart.start();
        // The last steps of onCreate: the dependencies, the session flag and the Rx error handler.
        assertTrue(application.isSessionStarted());
        assertNotNull(application.getAppComponent());
        assertNotNull(ServiceFactory.getInstance().getCoreServices().getAnalyticsTracker());
        assertNotNull(RxJavaPlugins.getErrorHandler());

        Activity activity = ShowStart.launch();

        assertTrue(activity instanceof ReactHomeActivity);
        assertEquals(Lifecycle.State.RESUMED, ((ReactHomeActivity) activity).getLifecycle().getCurrentState());
        assertSame(activity, application.getCurrentActivity());
        // The React root of the JavaScript entry sits in the home screen's container.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.react_root_container)).getChildAt(0);
        assertTrue(((TextView) root.getChildAt(0)).getText().toString().endsWith("d11_react_native"));
    }
}
