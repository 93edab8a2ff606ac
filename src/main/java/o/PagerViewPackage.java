/*
 * Registers the native pager view with React Native: createNativeModules contributes nothing, and
 * createViewManagers hands React a one-element list holding a PagerViewViewManager. Both methods
 * check the context and never read it.
 */
package o;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativepagerview.PagerViewViewManager;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * React asks a registered package for both lists; whatever they return is all the bridge gets from
 * this package.
 */
public final class PagerViewPackage implements com.facebook.react.ReactPackage
{
    @Override
    public List<NativeModule> createNativeModules(final ReactApplicationContext reactApplicationContext) {
        // Fails on a null context before any module is built.
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
        // Exposes no native modules, only the pager view manager.
        return CollectionsKt.emptyList();
    }
    
    @Override
    public List<ViewManager> createViewManagers(final ReactApplicationContext reactApplicationContext) {
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
        // A new view manager is created on every call.
        return CollectionsKt.listOf(new PagerViewViewManager());
    }
}
