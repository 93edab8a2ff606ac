/*
 * React Native package that registers no native modules and two view managers for the story
 * components.
 */
package o;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.reactnative.STStorylyGroupViewManager;
import com.fentavio.storyly.reactnative.STStorylyManager;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public final class StorylyPackage implements com.facebook.react.ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        Intrinsics.checkNotNullParameter((Object) reactContext, "reactContext");
        // Returns an empty list because this package contributes views only.
        return CollectionsKt.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        Intrinsics.checkNotNullParameter((Object) reactContext, "reactContext");
        // A new instance of each manager is created on every call.
        return CollectionsKt.listOf(new ViewGroupManager[]{new STStorylyManager(), new STStorylyGroupViewManager()});
    }
}
