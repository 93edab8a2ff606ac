package common;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.PackageList;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.List;

import o.ReactPackageList;

/**
 * Gives the application its React Native host on first use: the JavaScript entry "index" from
 * the bundle packaged in assets, with the autolinked library packages and the app's own package list
 * (its native modules and view managers).
 */
public final class ReactApplicationInitializer {
    private ReactApplicationInitializer() {
    }

    public static void attach(DreamApplication application) {
        ReactNativeHost host = new ReactNativeHost(application) {
            @Override
            public boolean getUseDeveloperSupport() {
                return false;
            }

            @Override
            protected List<ReactPackage> getPackages() {
                // The autolinked library packages first, then the app's own modules and views.
                List<ReactPackage> packages = new PackageList(this).getPackages();
                packages.add(new ReactPackageList(ReactPackageList.APP_MODULES, ReactPackageList.APP_VIEW_MANAGERS));
                return packages;
            }

            @Override
            protected String getJSMainModuleName() {
                return "index";
            }

            @Override
            protected String getJSBundleFile() {
                return "assets://index.android.bundle";
            }
        };
        application.setReactApplication(() -> host);
    }
}
