/*
 * Calls onXdkEvent on every direct child of the host container that is a LayerView, skipping
 * others.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import androidx.core.view.children
import layers.LayerHost

internal class NotifyLayerViewsAction(
    private val host: LayerHost
) : () -> Unit {
    override fun invoke() = host.container.children.forEach {
        if (it is LayerView) {
            it.onXdkEvent()
        }
    }
}
