/*
 * Calls refresh on the host with the LayerView captured when this action was built.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.LayerHost

internal class LayerRefreshAction(
    private val spinner: LayerHost,
    private val layerView: LayerView
) : () -> Unit {
    override fun invoke() {
        spinner.refresh(layerView)
    }
}
