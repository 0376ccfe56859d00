/*
 * Adds each given layer item to the host in list order; empty lists add nothing.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import layers.LayerHost

internal class AddLayerItemsAction(
    private val host: LayerHost
) : (List<LayerItem>) -> Unit {
    override fun invoke(layerItems: List<LayerItem>) = layerItems.forEach { host.addLayerItem(it) }
}
