// Stand-in for the Storyly SDK's listener of a story bar, which no registry here serves: what the
// host hears of the bar (its story groups loaded or not, a story opened or closed, a checkout).
package com.fentavio.storyly

import o.Cart
import o.StorylyGroup
import o.StorylyStory

interface StorylyListener {
    fun onStoryLoaded(view: StorylyView, groups: List<StorylyGroup>)
    fun onStoryLoadFailed(view: StorylyView, message: String)
    fun onStoryOpened(view: StorylyView, group: StorylyGroup, story: StorylyStory)
    fun onStoryClosed(view: StorylyView)
    fun onCheckout(view: StorylyView, cart: Cart)
}
