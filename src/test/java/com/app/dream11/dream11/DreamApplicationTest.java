package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import common.ConfigStore;
import common.ExperimentFetcher;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
@Config(application = DreamApplication.class)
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
        // The first started activity stamps the impression session.
        assertNotNull(application.getRemoteConfig().getString("impression_session", null));
        // The React root of the JavaScript entry sits in the home screen's container.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.react_root_container)).getChildAt(0);
        assertTrue(((TextView) root.getChildAt(0)).getText().toString().endsWith("d11_react_native"));
    }

    @Test
    public void experimentFetchTurnsCertificateTransparencyOnOnlyWithTheRemoteFlag() {
        DreamApplication application = (DreamApplication) ShowStart.start();
        ConfigStore config = application.getRemoteConfig();
        config.putString("experiments", "{\"should_enable_domain_monitoring\":{\"show\":true}}");

        ExperimentFetcher.INSTANCE.fetch();
        assertFalse(application.shouldEnableCertTransparency());

        config.putBoolean("should_enable_certificate_transparency", true);
        assertTrue(application.shouldEnableCertTransparency());
    }
}
