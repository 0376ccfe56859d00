/*
 * Holds one layer model and adds it to the host on every invocation.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import layers.LayerHost

internal class LayerModelAction(
    private val host: LayerHost,
    private val layerModel: LayerModel
) : () -> Unit {
    override fun invoke() {
        host.addLayerModel(layerModel)
    }
}
