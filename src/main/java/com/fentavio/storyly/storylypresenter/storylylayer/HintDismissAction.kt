/*
 * Callback that, when invoked, passes the captured icon to the layer's onIconClick handler.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.OverflowIcon

class HintDismissAction(private val layer: LayerState, private val icon: OverflowIcon) : () -> Unit {
    override fun invoke() {
        layer.onIconClick.invoke(icon)
    }
}
