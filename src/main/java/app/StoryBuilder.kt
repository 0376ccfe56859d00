/*
 * Builds JSON stories from templates by filling their placeholder text with product data, one
 * template at a time. In each template, every single-component group takes the first product it
 * has not yet tried whose data satisfies all of its components. That filling happens on a string
 * copy of the template. List components set to combine products are filled afterwards with several
 * image-bearing products. A template yields a story only when every group and every combined list
 * got products, and those products then leave the caller's productList, so later templates draw
 * from what is left.
 */
package app

import kotlin.math.ceil
import org.json.JSONObject

/**
 * productConfig supplies priceFormatter(); when that returns null, every price-based component
 * fails its product.
 */
internal class StoryBuilder(val productConfig: ProductConfig) {

    /**
     * Walks templates in order and returns the stories built, possibly none; productList and each
     * template's usedProductIds sets are changed along the way.
     */
    fun buildStories(
        storyTemplateList: List<StoryTemplate>,
        productList: MutableList<Product>,
    ): List<JSONObject> {
        val stories = mutableListOf<JSONObject>()

        for (storyTemplate in storyTemplateList) {
            // Ids taken by this template so far: a product fills at most one group, and combined
            // lists skip these ids.
            val builtProductIds = mutableSetOf<String>()
            // Filling works on text that is parsed only once complete, so each inserted value must
            // already fit the JSON around its placeholder.
            var filledStoryJson = storyTemplate.storyJSON.toString()
            // Insertion-ordered set: a list component deferred by many products is stored once, in
            // order of first deferral.
            val builtCombinedComponentStories = mutableSetOf<ProductListComponent>()

            // Each group gets at most one product, the first in productList order that passes all
            // of its components.
            for (singleComponentStory in storyTemplate.singleComponents) {
                for (product in productList) {
                    if (builtProductIds.contains(product.productId())) {
                        continue
                    }
                    // usedProductIds belongs to the template object, so an id left there by an
                    // earlier failure keeps this group from trying that product again.
                    if (singleComponentStory.usedProductIds.contains(product.productId())) {
                        continue
                    }
                    // Marked before trying; success and deferral remove the mark again, so only a
                    // product that failed stays recorded.
                    singleComponentStory.usedProductIds.add(product.productId())
                    // Placeholders are filled on a copy, so a product that fails leaves the story unchanged
                    var productStoryJson = filledStoryJson
                    // Types that never assign this leave it untouched; it is still true then,
                    // because the loop breaks as soon as it turns false.
                    var componentBuilt = true
                    for (component in singleComponentStory.components) {
                        when (component.type) {
                            ComponentType.PRODUCT_ID -> {
                                // The id is escaped by jsonText for placement inside a JSON
                                // string; this case never fails the product.
                                productStoryJson = productStoryJson.replace(
                                    "@{${component.placeholderName()}}",
                                    jsonText(product.productId())
                                )
                            }

                            ComponentType.IMAGE_URL -> {
                                // The index is 1-based: index 1 reads imageUrls()[0]. A
                                // non-indexed component, a null URL list or an index past its end
                                // fails; index 3 with two URLs gives null.
                                componentBuilt = if (component !is IndexedComponent) {
                                    false
                                } else {
                                    val imageUrl =
                                        product.imageUrls()
                                            ?.let { it.getOrNull(component.index - 1) }
                                    if (imageUrl == null) {
                                        false
                                    } else {
                                        productStoryJson = productStoryJson.replace(
                                            "@{${component.placeholderName()}}",
                                            imageUrl
                                        )
                                        true
                                    }
                                }
                            }

                            // The category is escaped like the id and never fails the product.
                            ComponentType.CATEGORY -> {
                                productStoryJson = productStoryJson.replace(
                                    "@{${component.placeholderName()}}",
                                    jsonText(product.category())
                                )
                            }

                            ComponentType.STRING_ATTR -> {
                                // A null attribute fails the product; otherwise it is escaped and
                                // inserted.
                                val attribute = product.attribute()
                                componentBuilt = if (attribute == null) {
                                    false
                                } else {
                                    productStoryJson = productStoryJson.replace(
                                        "@{${component.placeholderName()}}",
                                        jsonText(attribute)
                                    )
                                    true
                                }
                            }

                            ComponentType.GET_STRING_ATTRIBUTE -> {
                                // With showOriginalPrice set, the regular price is formatted;
                                // otherwise the sale price goes through formatOptional, falling
                                // back to the regular price when that gives null.
                                var attributeValue: String?
                                if (singleComponentStory.showOriginalPrice.value) {
                                    attributeValue = productConfig.priceFormatter()?.format(
                                        product.price(),
                                        product.currency()
                                    )
                                } else {
                                    attributeValue = productConfig.priceFormatter()?.formatOptional(
                                        product.salePrice(),
                                        product.currency()
                                    )
                                    if (attributeValue == null) {
                                        attributeValue = productConfig.priceFormatter()?.format(
                                            product.price(),
                                            product.currency()
                                        )
                                    }
                                }
                                // Null here means there was no formatter or it gave no text, and
                                // it fails the product.
                                componentBuilt = if (attributeValue == null) {
                                    false
                                } else {
                                    productStoryJson = productStoryJson.replace(
                                        "@{${component.placeholderName()}}",
                                        attributeValue
                                    )
                                    true
                                }
                            }

                            ComponentType.GET_NUMERIC_ATTRIBUTE -> {
                                // Only the sale price is used, with no fallback: a missing sale
                                // price or formatter fails the product.
                                val floatValue = product.salePrice()?.toFloat()
                                componentBuilt = if (floatValue == null) {
                                    false
                                } else {
                                    val formattedValue = productConfig.priceFormatter()?.format(
                                        floatValue,
                                        product.currency()
                                    )
                                    if (formattedValue == null) {
                                        false
                                    } else {
                                        productStoryJson = productStoryJson.replace(
                                            "@{${component.placeholderName()}}",
                                            formattedValue
                                        )
                                        true
                                    }
                                }
                            }

                            ComponentType.GET_PERCENTAGE_DISCOUNT -> {
                                val lowestPrice = product.salePrice()?.toFloat()
                                // Only a real markdown counts: no sale price, or one equal to or
                                // above the price, fails the product.
                                componentBuilt = if (lowestPrice == null ||
                                    lowestPrice >= product.price()
                                ) {
                                    false
                                } else {
                                    // Rounded up to a whole percent: price 80 and sale 60 give
                                    // ceil(100 × 20 / 80) = 25, written as "25%".
                                    val percentageOff = ceil(
                                        100 * ((product.price() - lowestPrice) /
                                            product.price())
                                    ).toInt()
                                    productStoryJson = productStoryJson.replace(
                                        "@{${component.placeholderName()}}",
                                        "$percentageOff%"
                                    )
                                    true
                                }
                            }

                            ComponentType.MERCHANT_URL -> {
                                val merchantUrl = product.merchantUrl()
                                // A null merchant URL fails the product; a present one goes in as
                                // is.
                                componentBuilt = if (merchantUrl == null) {
                                    false
                                } else {
                                    productStoryJson = productStoryJson.replace(
                                        "@{${component.placeholderName()}}",
                                        merchantUrl
                                    )
                                    true
                                }
                            }

                            ComponentType.PRODUCT_INFO -> {
                                val createList: Boolean

                                // Only a ProductListComponent can take products; any other
                                // component of this type fails the product.
                                if (component is ProductListComponent) {
                                    if (
                                        singleComponentStory.combineProducts.value
                                    ) {
                                        // Filled later with several products at once
                                        builtCombinedComponentStories.add(component)
                                        // Deferring is not a failure, so the mark is undone;
                                        // componentBuilt is false, so this group gets no product
                                        // here and the loop moves on.
                                        singleComponentStory.usedProductIds.remove(product.productId())
                                        createList = false
                                    } else {
                                        createList = true
                                        // The placeholder built from key is replaced together with
                                        // its quotes, turning a JSON string into a one-element
                                        // array of productJson(product).
                                        productStoryJson = productStoryJson.replace(
                                            "\"@{${component.key}}\"",
                                            "[${productJson(
                                                product
                                            )}]"
                                        )
                                    }
                                } else {
                                    createList = false
                                }
                                componentBuilt = createList
                            }

                            ComponentType.THUMBNAIL -> {
                                // Thumbnail placeholders receive the escaped product id and never
                                // fail.
                                productStoryJson = productStoryJson.replace(
                                    "@{${component.placeholderName()}}",
                                    jsonText(product.productId())
                                )
                            }

                            ComponentType.PRODUCT_GROUP_ID -> {
                                productStoryJson = productStoryJson.replace(
                                    "@{${component.placeholderName()}}",
                                    jsonText(product.productGroupId())
                                )
                            }

                            else -> {}
                        }

                        // The first failing component ends the attempt; the partly filled copy is
                        // dropped and the next product is tried.
                        if (!componentBuilt) {
                            break
                        }
                    }
                    if (!componentBuilt) {
                        continue
                    }
                    // Success: clear the mark, keep the filled copy and claim the product, then
                    // move on to the next group.
                    singleComponentStory.usedProductIds.remove(product.productId())
                    filledStoryJson = productStoryJson
                    builtProductIds.add(product.productId())
                    break
                }
            }

            // Each group that did not defer must have claimed one product: with 3 groups and 1
            // deferred list component, exactly 2 claimed ids are needed, else the template is
            // skipped.
            if (storyTemplate.singleComponents.size - builtCombinedComponentStories.size != builtProductIds.size) {
                // No stories formed
                continue
            }

            // combined components
            val componentsNeedingProduct = builtCombinedComponentStories
                .distinct()
                .map { it to false }
                .toMap(LinkedHashMap())

            // Each deferred component maps to whether its list was filled, and components are
            // filled in deferral order.
            for (componentNeedingProduct in componentsNeedingProduct.keys) {
                val json = mutableListOf<String>()
                val tempProductIds = mutableSetOf<String>()

                // Candidates are products that no earlier group or combined list claimed, taken in
                // productList order.
                for (product in productList) {
                    if (builtProductIds.contains(product.productId())) {
                        continue
                    }

                    // Products with a null or empty image URL list are never put in a combined
                    // list.
                    val hasImages = product.imageUrls()
                        ?.isNotEmpty()
                        ?: false
                    if (!hasImages) {
                        continue
                    }

                    json.add(productJson(product))
                    tempProductIds.add(product.productId())

                    // Reaching maxProducts fills the list at once: with maxProducts 3, the third
                    // eligible product triggers the replacement.
                    if (tempProductIds.size == componentNeedingProduct.maxProducts) {
                        filledStoryJson = filledStoryJson.replace(
                            "\"@{${componentNeedingProduct.key}}\"",
                            "[${json.joinToString(
                                ","
                            )}]"
                        )
                        componentsNeedingProduct[componentNeedingProduct] = true
                        // Claiming these ids keeps later combined components from reusing the same
                        // products.
                        builtProductIds.addAll(tempProductIds)
                        break
                    }
                }

                // Once the products run out, a shorter list is still used if it reaches
                // minProducts; otherwise this placeholder stays unfilled.
                if (componentsNeedingProduct[componentNeedingProduct] == false &&
                    componentNeedingProduct.minProducts <= tempProductIds.size
                ) {
                    // Example: minProducts 2, maxProducts 4 and three eligible products give a
                    // list of three; minProducts 0 with no eligible product inserts [].
                    filledStoryJson = filledStoryJson.replace(
                        "\"@{${componentNeedingProduct.key}}\"",
                        "[${json.joinToString(
                            ","
                        )}]"
                    )
                    componentsNeedingProduct[componentNeedingProduct] = true
                    builtProductIds.addAll(tempProductIds)
                }
            }

            // Any list left unfilled drops the whole template; its claimed products stay in
            // productList for later templates.
            if (componentsNeedingProduct.values.contains(false)) {
                continue
            }

            // JSONObject throws JSONException if the filled text is not valid JSON.
            stories.add(JSONObject(filledStoryJson))
            // Consumed products leave the caller's list, so each product appears in at most one
            // story.
            productList.removeAll { product: Product -> builtProductIds.contains(product.productId()) }
            // No products remain for later templates, so the stories built so far are returned
            // early.
            if (productList.isEmpty()) {
                return stories
            }
        }
        return stories
    }

    companion object {
        @JvmStatic
        fun productJson(product: Product): String {
            return "{\"product_group_id\":\"${jsonText(product.productGroupId())}\",\"product_id\":\"${jsonText(product.productId())}\"}"
        }

        /** The value as it stands inside a JSON string: quotes and backslashes escaped. */
        private fun jsonText(value: String): String = JSONObject.quote(value).let { it.substring(1, it.length - 1) }
    }
}
