/*
 * Projects an item record to its field value, which may be null.
 */
package com.fentavio.storyly.data.managers.processing

import o.ItemRecord

internal object ItemFieldSelector : (ItemRecord) -> Any? {

    override fun invoke(item: ItemRecord): Any? = item.fieldValue
}
