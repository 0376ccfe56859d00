/*
 * Applies a chosen variant to owner, then reports owner.selectedItem, skipping that if it is still
 * null.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import o.ProductVariant

internal class ProductDetailUpdateAction(private val owner: ProductDetailView) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val item = p1 as ProductVariant
        owner.applyVariant(item)
        owner.onProductSelected(owner.selectedItem ?: return)
    }
}
