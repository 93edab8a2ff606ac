/*
 * Calls refresh on the host with the LayerState captured when this action was built.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.LayerHost

internal class ContainerRefreshAction(
    private val spinner: LayerHost,
    private val layerState: LayerState
) : () -> Unit {
    override fun invoke() {
        spinner.refresh(layerState)
    }
}
