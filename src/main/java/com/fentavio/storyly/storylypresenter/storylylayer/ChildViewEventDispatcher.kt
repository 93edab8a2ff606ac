/*
 * Sends an event to every LayerView child of the host's container by calling onXdkEvent on each
 * one in child order.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import androidx.core.view.children
import common.LayerHost

internal class ChildViewEventDispatcher(
    private val spinner: LayerHost
) : () -> Unit {
    override fun invoke() {
        spinner.container.children.forEach { view ->
            if (view !is LayerView) return@forEach

            view.onXdkEvent()
        }
    }
}
