/*
 * Accepts only items not yet invoked, whatever their active flag is.
 */
package com.fentavio.storyly.data.managers.processing

import o.ItemRecord

internal object NonInvokedItemFilter : (ItemRecord) -> Boolean {

    override fun invoke(item: ItemRecord): Boolean = !item.invoked
}
