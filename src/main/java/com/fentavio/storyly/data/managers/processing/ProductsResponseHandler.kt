/*
 * Routes a network response by its status ordinal: ordinal 1 passes the raw data on, and ordinal 2
 * turns a product payload into the product manager's product set. A product payload is decoded
 * only when the config id is non-empty and no products are stored yet. Decoded products are
 * normalised into product items with defaults for missing fields, stored under a lock and then
 * synced with the current items and product options. Decode failures are reported as errors, and
 * every non-empty-id case ends by clearing the processing flag.
 */
package com.fentavio.storyly.data.managers.processing

import o.NetworkResponse
import o.ProductItem
import o.ProductResponse
import o.ProductVariant
import o.StoryManager

internal class ProductsResponseHandler(
    @JvmField val manager: StoryManager,
) : (NetworkResponse) -> Unit {

    override fun invoke(networkResponse: NetworkResponse) {
        val storyManager = manager
        // Any ordinal other than 1 or 2 is ignored.
        when (networkResponse.status.ordinal) {
            1 -> storyManager.handleResponseData(networkResponse.data)
            2 -> {
                val dataEvent = networkResponse.data
                // An empty id only reports an error; nothing is decoded.
                if (storyManager.config().id().length == 0) {
                    storyManager.reportError(
                        "Please set storylyId to a valid value. " +
                            "storylyId is ${storyManager.config().id()}",
                    )
                } else {
                    // If products are already stored, the payload is skipped and only the
                    // processing flag is cleared.
                    if (storyManager.productManager().products.get().isEmpty()) {
                        // A null body or a decoding exception both give null, which is reported
                        // below; the exception is only printed.
                        val productData = dataEvent.body?.let { payload ->
                            try {
                                storyManager.json
                                    .`$values`(
                                        ProductResponse.serializer(),
                                        payload,
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace(); null
                            }
                        }
                        if (productData != null) {
                            val productManager = storyManager.productManager()
                            // Missing text fields become empty strings, a missing price becomes
                            // 0f, a missing sales price stays null and missing variants become an
                            // empty list; for example, a price of 12.5 passes through Double to
                            // 12.5f. A null product list yields an empty set.
                            val products = productData
                                .products
                                ?.map { product ->
                                    ProductItem(
                                        product.id.orEmpty(),
                                        product
                                            .groupId
                                            .orEmpty(),
                                        product
                                            .title
                                            .orEmpty(),
                                        product.url.orEmpty(),
                                        product.description,
                                        product.price?.toDouble()?.toFloat()
                                            ?: 0f,
                                        product.salesPrice?.toDouble()?.toFloat(),
                                        product
                                            .currency
                                            .orEmpty(),
                                        product.imageUrls,
                                        product
                                            .variants
                                            ?.map { property ->
                                                ProductVariant(
                                                    property
                                                        .name
                                                        .orEmpty(),
                                                    property
                                                        .value
                                                        .orEmpty(),
                                                )
                                            }.orEmpty(),
                                    ).apply {
                                        // Extras and attributes are set after construction rather
                                        // than passed in.
                                        setExtras(product.extras)
                                        setAttributes(product.attributes)
                                    }
                                }?.toSet()
                                ?: emptySet()
                            // Locks on the products holder so the replacement does not interleave
                            // with other code synchronized on it.
                            synchronized(productManager.products) {
                                productManager.products.value = products
                            }
                            // Sync runs only after the new set is stored and uses the current
                            // items, or an empty list when no state exists.
                            storyManager.productManager().syncItems(
                                storyManager.itemState.current()
                                    ?.items
                                    .orEmpty(),
                                storyManager
                                    .config()
                                    .options()
                                    .productOptions(),
                            )
                        }
                        if (productData == null) {
                            storyManager.reportError(
                                "Storyly product data parse failed",
                            )
                        }
                    }
                    // Cleared after the products are parsed, after a parse failure and when
                    // products already existed.
                    storyManager.setProcessing(false)
                }
            }
        }
    }
}
