// Stand-in for the Storyly SDK's StorylyView, which no registry here serves: the story bar view that
// JavaScript screens host through STStorylyManager. It loads no stories and shows no story player.
package com.fentavio.storyly;

import android.content.Context;
import android.widget.FrameLayout;

public class StorylyView extends FrameLayout {

    public StorylyView(Context context) {
        super(context);
    }

    // Called when the story player dialog is dismissed; the stand-in opens no player, so there is
    // nothing to resume.
    public static void InstrumentAction(StorylyView storylyView) {
    }
}
