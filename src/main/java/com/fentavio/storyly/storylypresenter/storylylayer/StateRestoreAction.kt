/*
 * Zero-argument action that reads the layer's onStateRestore callback when it is invoked and calls
 * it with the held handler.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.RestoreState

class StateRestoreAction(
    val storyLayer: StoryPlaybackController,
    val handler: RestoreState
) : () -> Unit {
    override fun invoke(): Unit = storyLayer.onStateRestore.invoke(handler)
}
