/*
 * Checks that the API-cache module reads and deletes entries in the "api_cache" shared preferences
 * of the device's context. The test writes three entries directly and builds the module on a fresh
 * React context. It then reads all entries, deletes two by key, lists the one key left and clears
 * the rest, checking the result of each step.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.TestDreamApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDreamApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class D11ReactApiCacheJSIModuleImplTest {

    @Test
    public void javaScriptReadsAndDeletesTheCachedResponses() {
        // SoLoader test mode stops React classes from loading native libraries, which do not exist
        // on the test JVM.
        SoLoader.setInTestMode();
        Context application = RuntimeEnvironment.getApplication();
        // The cache that the app's device keeps (the native side writes it on a device).
        Context device = ((common.Device) ServiceFactory.getInstance().getDevice()).getContext();
        SharedPreferences cache = device.getSharedPreferences("api_cache", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the module sees all three entries when it reads. Every
        // value is stored as a string and comes back unchanged from getAll.
        cache.edit().putString("matches", "{\"m\":1}").putString("tours", "{\"t\":2}").putString("wallet", "{}").commit();
        D11ReactApiCacheJSIModuleImpl module = new D11ReactApiCacheJSIModuleImpl(new ReactApplicationContext(application));

        assertEquals(Map.of("matches", "{\"m\":1}", "tours", "{\"t\":2}", "wallet", "{}"), module.getAll());
        // deleteByKeys returns true on success. Afterwards only the key that was not named
        // remains.
        assertTrue(module.deleteByKeys(new ArrayList<>(List.of("matches", "wallet"))));
        assertEquals(List.of("tours"), module.getAllKeys());
        // deleteAll empties the store, so getAll then returns an empty map.
        assertTrue(module.deleteAll());
        assertTrue(module.getAll().isEmpty());
    }
}
