/*
 * A one-argument predicate that returns true when a StoryItem has the same id as the captured
 * storyItem.
 */
package com.fentavio.storyly.data.managers.cache

import kotlin.jvm.internal.Lambda
import o.StoryItem

class CacheKeyComparator(@JvmField val storyItem: StoryItem) : Lambda<Boolean>(1), Function1<StoryItem, Boolean> {
    override fun invoke(item: StoryItem): Boolean {
        return item.id == storyItem.id
    }
}
