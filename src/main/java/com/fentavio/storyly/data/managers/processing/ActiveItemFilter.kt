/*
 * Accepts an item only when it is active and not yet invoked.
 */
package com.fentavio.storyly.data.managers.processing

import o.ItemRecord

internal object ActiveItemFilter : (ItemRecord) -> Boolean {

    override fun invoke(item: ItemRecord): Boolean = !item.invoked && item.active
}
