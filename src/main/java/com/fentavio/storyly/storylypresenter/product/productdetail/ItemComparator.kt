/*
 * Matches a ProductVariant with the same id, and throws for null or any other type.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import common.ProductVariant

internal class ItemComparator(private val item: ProductVariant) : (Any?) -> Boolean {
    override fun invoke(obj: Any?): Boolean {
        val item = obj as ProductVariant
        return item.id == this.item.id
    }
}
