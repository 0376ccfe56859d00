/*
 * Callback that takes an index and passes it to hint.show, together with the captured layer and
 * true as the third argument.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.Hint

class HintIndexCallback(private val hint: Hint, private val layer: LayerState) : (Int) -> Unit {
    override fun invoke(index: Int) {
        hint.show(
            layer,
            index,
            true
        )
    }
}
