/*
 * Predicate that is true for items that have started but are not yet marked invoked.
 */
package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import o.StoryItem

object UnfinishedAnimationFilter : Lambda<Boolean>(1), Function1<StoryItem, Boolean> {
    override fun invoke(item: StoryItem): Boolean = !item.invoked && item.hasStarted
}
