/*
 * Callback that calls hint.show for the captured layer, with isFromUser set to false.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.Hint

class HintFalseAction(private val hint: Hint, private val layer: LayerState) : () -> Unit {
    override fun invoke() {
        hint.show(layer, isFromUser = false)
    }
}
