/*
 * Callback that, when invoked, passes the captured LayerAction to hint.show.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.Hint

class HintNullAction(private val hint: Hint, private val group: LayerAction) : () -> Unit {
    override fun invoke() {
        hint.show(group)
    }
}
