// Stand-in for the Storyly React Native SDK's STStorylyGroupViewManager, which no registry here
// serves: the view manager for a custom story group item drawn by JavaScript; it creates a plain
// container for the JavaScript children.
package com.fentavio.storyly.reactnative;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class STStorylyGroupViewManager extends ViewGroupManager<FrameLayout> {

    @Override
    public String getName() {
        return "STStorylyGroupView";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        return new FrameLayout(reactContext);
    }
}
