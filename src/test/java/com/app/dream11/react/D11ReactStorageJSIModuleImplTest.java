/*
 * Checks the storage module's typed key-value API as JavaScript uses it: values are written with a
 * type name and read back with the same type and a default. The first test covers reading,
 * removing one key and removing everything. The second covers numbers outside the int range,
 * fractions, unparseable numbers and an unknown type name.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;

import com.app.dream11.dream11.TestDreamApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestDreamApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class D11ReactStorageJSIModuleImplTest {
    private D11ReactStorageJSIModuleImpl module;

    @Before
    public void setUp() {
        SoLoader.setInTestMode();
        module = new D11ReactStorageJSIModuleImpl(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void javaScriptValuesAreKeptByTypeUntilRemoved() {
        module.setValue("coins", "number", "42");
        module.setValue("language", "string", "hi");
        module.setValue("onboarded", "boolean", "true");

        // Unlike the JSI module's local storage, this module returns numbers as strings, while
        // booleans come back as Boolean.
        assertEquals("42", module.getValue("coins", "number", "0"));
        assertEquals("hi", module.getValue("language", "string", ""));
        assertEquals(true, module.getValue("onboarded", "boolean", "false"));
        module.removeKey("language");
        // After removeKey the key is absent, so the default is returned.
        assertEquals("en", module.getValue("language", "string", "en"));
        module.removeAll();
        // removeAll also clears the numeric key, so the default "0" comes back.
        assertEquals("0", module.getValue("coins", "number", "0"));
    }

    @Test
    public void numbersBeyondIntAreStoredAsLongFractionsAsTextAndBadNumbersAreDropped() {
        module.setValue("big", "number", "3000000000");
        module.setValue("debt", "number", "-3000000000");
        module.setValue("ratio", "number", "1.5");
        module.setValue("bad", "number", "12abc");

        // Values outside int's range of -2147483648 to 2147483647 are kept as long but read back
        // as text, in both signs.
        assertEquals("3000000000", module.getValue("big", "number", "0"));
        assertEquals("-3000000000", module.getValue("debt", "number", "0"));
        assertEquals("1.5", module.getValue("ratio", "number", "0"));
        // "12abc" does not parse as a number, so nothing is stored under bad and the default comes
        // back.
        assertEquals("7", module.getValue("bad", "number", "7"));
        // An unknown type gives the default back.
        assertEquals("x", module.getValue("big", "date", "x"));
    }
}
