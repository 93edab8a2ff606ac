/*
 * Zero-argument action that passes the held StoryLayerState to type.update.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.Type

class SpinnerResetAction(
    val type: Type,
    val state: StoryLayerState
) : () -> Unit {
    override fun invoke(): Unit = type.update(state)
}
