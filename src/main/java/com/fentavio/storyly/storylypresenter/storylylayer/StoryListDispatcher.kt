/*
 * Adds every StoryLayer in the given list to the host, in list order; an empty list adds nothing.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.LayerHost

internal class StoryListDispatcher(
    private val spinner: LayerHost
) : (List<StoryLayer>) -> Unit {
    override fun invoke(layers: List<StoryLayer>) {
        layers.forEach {
            spinner.addLayer(it)
        }
    }
}
