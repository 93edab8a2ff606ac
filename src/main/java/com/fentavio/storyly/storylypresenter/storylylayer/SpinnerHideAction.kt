/*
 * Zero-argument action that calls type.update with the held layer and false.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.Type

class SpinnerHideAction(
    val type: Type,
    val layer: StoryPlaybackController
) : () -> Unit {
    override fun invoke(): Unit = type.update(layer, false)
}
