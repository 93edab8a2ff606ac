/*
 * Predicate keeping only story items whose invoked flag is still false.
 */
package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import o.StoryItem

object NotInvokedFilter : Lambda<Boolean>(1), Function1<StoryItem, Boolean> {
    override fun invoke(item: StoryItem): Boolean = !item.invoked
}
