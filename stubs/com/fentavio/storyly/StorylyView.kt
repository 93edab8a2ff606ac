// Stand-in for the Storyly SDK's StorylyView, which no registry here serves: the story bar that
// JavaScript screens host through STStorylyManager. Given its settings (storylyInit) it loads the
// story groups through StorylyRepository from the stand-in Storyly server, shows one item per group
// (made by DefaultStoryGroupViewFactory) and opens a group's stories in the story player.
package com.fentavio.storyly

import android.content.Context
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.fentavio.storyly.storylypresenter.StorylyPlayer
import com.fentavio.storyly.storylypresenter.StorylyPresenter
import common.DefaultStoryGroupViewFactory
import common.StoryGroupConfig
import o.ItemsHolder
import o.StorylyConfig
import o.StorylyDismissListener
import o.StorylyGroup
import o.StorylyRepository

class StorylyView(context: Context) : FrameLayout(context), StorylyRepository.Listener {
    var storylyListener: StorylyListener? = null
    var groups: List<StorylyGroup> = emptyList()
        private set
    var player: StorylyPlayer? = null
        private set
    val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var repository: StorylyRepository? = null

    var storylyInit: StorylyConfig? = null
        set(value) {
            field = value
            if (value != null) {
                repository = StorylyRepository(value).also { it.listener = this; it.load() }
            }
        }

    init {
        addView(HorizontalScrollView(context).apply { addView(bar) })
    }

    override fun onGroupsLoaded(groups: List<StorylyGroup>) {
        this.groups = groups
        bar.removeAllViews()
        val factory = DefaultStoryGroupViewFactory(context, StoryGroupConfig((64 * resources.displayMetrics.density).toInt()))
        for (group in groups) {
            bar.addView(factory.createView().apply {
                populateView(group)
                setOnClickListener { openStory(group.groupId) }
            })
        }
        storylyListener?.onStoryLoaded(this, groups)
    }

    /** The story items of the loaded groups. */
    fun items(): ItemsHolder? = repository?.itemsState?.value

    override fun onLoadFailed(message: String) {
        storylyListener?.onStoryLoadFailed(this, message)
    }

    /** Opens the group's stories in the player; false when no loaded group has that id. */
    fun openStory(groupId: String): Boolean {
        val index = groups.indexOfFirst { it.groupId == groupId }
        val repository = repository ?: return false
        if (index < 0 || player != null) return false
        val presenter = StorylyPresenter(context, groups, index, repository)
        player = StorylyPlayer(context, presenter, storylyInit!!) { cart -> storylyListener?.onCheckout(this, cart) }.apply {
            setOnDismissListener(StorylyDismissListener(this@StorylyView))
            show()
        }
        storylyListener?.onStoryOpened(this, groups[index], presenter.getCurrentStory()!!)
        return true
    }

    companion object {
        /** Called when the story player is dismissed: the bar has no player open any more. */
        @JvmStatic
        fun InstrumentAction(storylyView: StorylyView) {
            storylyView.player = null
            storylyView.storylyListener?.onStoryClosed(storylyView)
        }
    }
}
