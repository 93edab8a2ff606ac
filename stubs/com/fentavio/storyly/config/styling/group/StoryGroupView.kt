// Stand-in for the Storyly SDK's StoryGroupView, which no registry here serves: one story group's
// item in the story bar, filled from the group.
package com.fentavio.storyly.config.styling.group

import android.content.Context
import android.widget.FrameLayout
import o.StorylyGroup

abstract class StoryGroupView(context: Context) : FrameLayout(context) {
    abstract fun populateView(group: StorylyGroup?)
}
