/*
 * Zero-argument action that calls type.update with the held storyLayer handle.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.Type

class SpinnerClearAction(
    val type: Type,
    val storyLayer: StoryLayerHandle
) : () -> Unit {
    override fun invoke(): Unit = type.update(storyLayer)
}
