package com.fentavio.storyly.storylypresenter.product.productdetail

import common.ProductVariant

internal class ProductDetailUpdateAction(private val owner: ProductDetailView) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws for non-variant input; selection happens before the update callback.
        val item = p1 as ProductVariant
        owner.selectVariant(item)
        owner.getOnProductUpdate()(owner.product)
    }
}
