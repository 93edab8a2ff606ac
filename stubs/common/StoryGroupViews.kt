// Stand-in for the Storyly SDK's story-group view settings and factory base, which no registry here
// serves: the size of a group's icon and the colour of its title, and the factory of group views.
package common

import android.graphics.Color
import com.fentavio.storyly.config.styling.group.StoryGroupView

class StoryGroupConfig(val iconSize: Int, val titleColor: Int = Color.BLACK)

abstract class StoryGroupViewFactory {
    abstract fun createView(): StoryGroupView
}
