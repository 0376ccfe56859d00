/*
 * Internal callback that passes the captured text layer view to hint.show.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.Hint

internal class HintItemAction(private val hint: Hint, private val item: TextLayerView) : () -> Unit {
    override fun invoke() {
        hint.show(item)
    }
}
