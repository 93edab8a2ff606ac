/*
 * Registers a React Native view manager whose views are NativeFrameLayout instances. The route and
 * params props set from JavaScript are passed straight to each layout, which later uses them to
 * choose and attach a native fragment.
 */
package com.app.dream11.react;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NativeFragmentViewGroupManager extends ViewGroupManager<NativeFrameLayout> {
    @NotNull
    private ReactApplicationContext reactApplicationContext;
    /**
     * Name React Native uses to match this manager to the JavaScript component.
     */
    private static final String REACT_CLASS = "NativeView";
    public static final Companion Companion = new Companion();
    
    @NotNull
    public final ReactApplicationContext getReactApplicationContext() {
        return this.reactApplicationContext;
    }
    
    public final void setReactApplicationContext(@NotNull ReactApplicationContext reactApplicationContext) {
        this.reactApplicationContext = reactApplicationContext;
    }
    
    @NotNull
    @Override
    protected NativeFrameLayout createViewInstance(@NotNull ThemedReactContext themedReactContext) {
        // A new layout is built for each component instance, on the themed context React passes
        // in.
        return new NativeFrameLayout((Context) themedReactContext);
    }
    
    @NotNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }
    
    @ReactProp(
            name = "route"
    )
    public final void setRoute(@NotNull NativeFrameLayout root, @Nullable String route) {
        root.setRoute(route);
    }
    
    @ReactProp(
            name = "params"
    )
    public final void setParams(@NotNull NativeFrameLayout root, @Nullable ReadableMap params) {
        root.setParams(params);
    }
    
    /**
     * The application context is held and exposed through the accessors; view creation uses the
     * themed context instead.
     */
    public NativeFragmentViewGroupManager(@NotNull ReactApplicationContext reactApplicationContext) {
        super();
        this.reactApplicationContext = reactApplicationContext;
    }
    
    public static final class Companion {
        
        
        private Companion() {
        }
    }
}
