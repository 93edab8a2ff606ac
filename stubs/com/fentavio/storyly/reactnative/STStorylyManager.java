// Stand-in for the Storyly React Native SDK's STStorylyManager, which no registry here serves: the
// view manager behind JavaScript's <Storyly> element; it creates a stand-in StorylyView.
package com.fentavio.storyly.reactnative;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.fentavio.storyly.StorylyView;

public class STStorylyManager extends ViewGroupManager<StorylyView> {

    @Override
    public String getName() {
        return "STStoryly";
    }

    @Override
    protected StorylyView createViewInstance(ThemedReactContext reactContext) {
        return new StorylyView(reactContext);
    }
}
