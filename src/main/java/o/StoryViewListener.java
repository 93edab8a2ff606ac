/*
 * Callbacks a story view uses to report general events, story group events along with the selected
 * story and two callbacks for a group and a story item, and the list of loaded story components.
 */
package o;

import com.fentavio.storyly.StorylyView;
import com.fentavio.storyly.analytics.StorylyEvent;

import java.util.List;

public interface StoryViewListener {
    void onEvent(StorylyView storylyView, StorylyEvent storyInteractionEvent);

    void onStoryGroupEvent(StorylyView storylyView, StorylyEvent type, StoryGroupModel storyGroup, StoryModel selectedStory, Callback<? super StoryGroupModel, CallbackResult> setStoryGroupPinned, Callback<? super StoryItem, CallbackResult> setStoryPinned);

    void onStoryItemsLoaded(StorylyView storylyView, List<StoryComponentModel> storyComponentList);
}
