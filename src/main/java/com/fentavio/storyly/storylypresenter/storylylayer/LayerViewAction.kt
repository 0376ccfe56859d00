/*
 * Holds one layer view and adds it to the host on every invocation.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import layers.LayerHost

internal class LayerViewAction(
    private val host: LayerHost,
    private val layerView: LayerView
) : () -> Unit {
    override fun invoke() {
        host.addLayerView(layerView)
    }
}
