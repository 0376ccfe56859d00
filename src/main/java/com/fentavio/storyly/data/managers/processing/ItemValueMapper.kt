/*
 * Maps each item to its value; a null state or list yields null.
 */
package com.fentavio.storyly.data.managers.processing

import o.ItemListState

internal object ItemValueMapper : (ItemListState?) -> List<Any?>? {

    override fun invoke(state: ItemListState?): List<Any?>? = state?.items?.map { it.value() }
}
