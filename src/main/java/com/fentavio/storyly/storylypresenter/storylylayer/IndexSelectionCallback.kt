/*
 * Wraps type.select as an Int callback, passing layer, the received isLoaded value and true.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.Type

class IndexSelectionCallback(
    val type: Type,
    val layer: StoryPlaybackController
) : (Int) -> Unit {
    override fun invoke(isLoaded: Int): Unit = type.select(layer, isLoaded, true)
}
