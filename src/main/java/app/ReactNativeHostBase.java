package app;

import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base React Native host that supplies a TurboModule delegate builder and a
 * JSI module package when {@link #isTurboModuleEnabled()} returns true.
 */
public abstract class ReactNativeHostBase extends com.facebook.react.getInitSettings {
    /**
     * Override and return true to enable the TurboModule delegate builder and the JSI module package.
     */
    protected boolean isTurboModuleEnabled() {
        return false;
    }

    protected ReactNativeHostBase(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public com.facebook.react.aj$a.values invoke() {
        // Null when TurboModules are disabled. Otherwise a new delegate builder is created on
        // every call.
        return isTurboModuleEnabled() ? new DefaultTurboModuleManagerDelegate.values() : null;
    }

    @Override
    public JSIModulePackage HaptikSDK$d() {
        // Likewise null when disabled. Otherwise the package is created with this host.
        return isTurboModuleEnabled() ? new DefaultJSIModulePackage(this) : null;
    }
}
