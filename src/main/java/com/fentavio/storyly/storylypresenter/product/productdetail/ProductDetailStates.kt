package com.fentavio.storyly.storylypresenter.product.productdetail

import o.ProductVariant

/** How the product detail closed: WithSuccess (the product went into the cart) or Default. */
internal enum class LoadResult { Default, WithSuccess }

/** The state of the product detail's buy button: Loading while the app adds the product. */
internal enum class ViewState { Default, Loading }

/** Orders the variants of the selected product so the one of [selected]'s kind comes first. */
internal class SelectedVariantComparator(private val selected: ProductVariant) : Comparator<ProductVariant> {
    override fun compare(a: ProductVariant, b: ProductVariant): Int =
        (if (a.name == selected.name) 0 else 1) - (if (b.name == selected.name) 0 else 1)
}
