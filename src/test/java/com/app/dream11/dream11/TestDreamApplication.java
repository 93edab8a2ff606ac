/*
 * Prepares a fresh test application for each test. SoLoader goes into test mode and the manifest's
 * content provider is created by hand. Process-wide helpers are reset, the network helper is
 * started, and a static cache of UPI apps is cleared by reflection. Only then does the real
 * application start-up run via super.onCreate.
 */
package com.app.dream11.dream11;

import com.facebook.soloader.SoLoader;

import org.robolectric.Robolectric;

import app.AppContextProvider;
import app.ForegroundSyncMonitor;
import internal.NetworkStateHelper;

/**
 * The Application that Robolectric creates for every test in place of the manifest's DreamApplication
 * (it takes the class named Test + the application's name): the JVM has no native libraries, so
 * SoLoader is put in its test mode, where its init loads none, before onCreate runs whole.
 */
public class TestDreamApplication extends DreamApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        // Android creates the manifest's content providers before the Application's onCreate;
        // Robolectric creates none.
        Robolectric.setupContentProvider(AppContextProvider.Registrar.class);
        // The foreground monitor, the network state and the UPI apps found on the device
        // (o.UpiHelper's cache) are process-wide: what an earlier test's Application left is
        // dropped, and the network state is started on this one, as in a new process.
        ForegroundSyncMonitor.getInstance().release();
        NetworkStateHelper.reset();
        NetworkStateHelper.init(this);
        try {
            // The field is looked up by name, so if it is renamed every test fails here with
            // IllegalStateException rather than keeping stale apps.
            java.lang.reflect.Field upiApps = o.UpiHelper.class.getDeclaredField("resolveInfoCache");
            upiApps.setAccessible(true);
            upiApps.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs last, so the app's own start-up sees the provider and the reset state.
        super.onCreate();
    }
}
