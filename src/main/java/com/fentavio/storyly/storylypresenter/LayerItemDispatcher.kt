package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.data.StoryLayerData
import shared.InputLayerData
import shared.OptionLayerData
import shared.ProductLayerData
import shared.ProductListLayerData
import shared.ResultLayerData
import shared.StaticLayerData
import shared.StorylyLayerItem
import shared.TextLayerData
import shared.ValueLayerData

internal class LayerItemDispatcher(
    private val presenter: StorylyPresenter
) : (StorylyLayerItem) -> Unit {
    override fun invoke(p1: StorylyLayerItem) {
        val item = p1.layer
        // get existing value
        if (item is ProductLayerData) {
            val existingValue = item.productData()?.products?.values
            // Runs only when product data and its lists exist and at least one list is non-empty.
            // A null at either level goes to the general dispatch below.
            if (existingValue?.any { it.isNotEmpty() } == true) {
                // At least one product list is non-empty
                when (item) {
                    is ProductListLayerData -> {
                        // A list layer passes its own products instead of a selection from
                        // productData.
                        presenter.handleListLayer(p1, item, item.products)
                    }
                    else -> {
                        val productData = item.productData() ?: return
                        val selection = productData.products?.values
                            ?.firstOrNull { list -> list.isNotEmpty() }
                        presenter.handleListLayer(p1, item, selection)
                    }
                }
                return
            }
        }

        // The product check above runs first, so a ProductListLayerData with a non-empty list
        // never reaches its text branch. Static layers pass null text, and layer types with no
        // branch are ignored.
        when (item) {
            is TextLayerData -> {
                presenter.handleStringLayer(item.text, p1)
            }
            is InputLayerData -> {
                presenter.handleStringLayer(item.text, p1)
            }
            is StaticLayerData -> {
                presenter.handleStringLayer(null, p1)
            }
            is OptionLayerData -> {
                presenter.handleStringLayer(item.text, p1)
            }
            is StoryLayerData -> {
                presenter.handleStringLayer(item.text, p1)
            }
            is ValueLayerData -> {
                presenter.handleStringLayer(item.value, p1)
            }
            is ResultLayerData -> {
                presenter.handleStringLayer(item.result, p1)
            }
            is ProductListLayerData -> {
                presenter.handleStringLayer(item.text, p1)
            }
        }
    }
}
