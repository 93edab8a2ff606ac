// Stand-in for com.facebook.react.PackageList, which React Native's Gradle plugin generates from the
// app's node_modules at build time (autolinking): React Native's own package and the library packages
// that this project holds.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

import app.ReactNativeSmsUserConsentPackage;
import o.PagerViewPackage;

public class PackageList {
    /**
     * Dropped here; the generated class keeps the host to reach the application.
     */
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public PackageList(Application application) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(
            new MainReactPackage(),
            new ReactNativeSmsUserConsentPackage(),
            new PagerViewPackage()));
    }
}
