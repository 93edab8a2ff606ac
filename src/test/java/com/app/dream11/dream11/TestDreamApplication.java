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
        // The foreground monitor and the network state are process-wide: those that an earlier test's
        // Application started are released and the network state is started on this one, as in a
        // new process.
        ForegroundSyncMonitor.getInstance().release();
        NetworkStateHelper.reset();
        NetworkStateHelper.init(this);
        super.onCreate();
    }
}
