package com.app.dream11.dream11;

import com.facebook.soloader.SoLoader;

/**
 * The application Robolectric creates for tests that name none (Robolectric picks a "Test" class
 * beside the manifest's application): the JVM has no native libraries, so SoLoader is put in its
 * test mode, where its init loads none; the rest of the start is DreamApplication's own.
 */
public class TestDreamApplication extends DreamApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
