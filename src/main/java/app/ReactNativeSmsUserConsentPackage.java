/*
 * Registers the SMS user consent native module with React Native. Each call to createNativeModules
 * creates one new module bound to the given context and returns it in a fixed-size list. The
 * package contributes no view managers and returns an empty list for them.
 */
package app;

import com.akvelon.reactnativesmsuserconsent.ReactNativeSmsUserConsentModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReactNativeSmsUserConsentPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        return Arrays.asList(new NativeModule[] { new ReactNativeSmsUserConsentModule(reactApplicationContext) });
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
