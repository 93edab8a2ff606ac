/*
 * Maps a StoryItem to its animationId, which may be null.
 */
package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import o.StoryItem

object AnimationIdSelector : Lambda<String?>(1), Function1<StoryItem, String?> {
    override fun invoke(item: StoryItem): String? = item.animationId
}
