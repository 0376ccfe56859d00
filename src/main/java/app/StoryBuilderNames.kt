package app

import org.json.JSONObject

/*
 * What the stories SDK's story builder (app/StoryBuilder) reads: the product
 * settings with their price formatter, the products, and the story templates whose placeholders
 * (`@{name}`) it fills with products.
 */

internal interface ProductConfig {
    /** Formats prices for the story texts, if the app set one. */
    fun priceFormatter(): PriceFormatter?
}

internal interface PriceFormatter {
    fun format(price: Float, currency: String?): String?

    /** As format, for a price that may be absent (null then). */
    fun formatOptional(price: Float?, currency: String?): String?
}

internal interface Product {
    fun productId(): String

    fun productGroupId(): String

    fun category(): String

    /** The product's string attribute, if it has one. */
    fun attribute(): String?

    fun imageUrls(): List<String>?

    fun price(): Float

    fun salePrice(): Float?

    fun currency(): String?

    fun merchantUrl(): String?
}

/** A story's JSON with placeholders, and the components that take one product each. */
internal interface StoryTemplate {
    val storyJSON: JSONObject
    val singleComponents: List<SingleComponentStory>
}

internal interface SingleComponentStory {
    /** The products tried for this component (a product that fits is taken out again). */
    val usedProductIds: MutableSet<String>
    val components: List<StoryComponent>
    val showOriginalPrice: Lazy<Boolean>
    val combineProducts: Lazy<Boolean>
}

/** A placeholder of a story template and the product field that fills it. */
internal interface StoryComponent {
    val type: ComponentType

    fun placeholderName(): String
}

/** A component that takes the product's image with this index (from 1). */
internal interface IndexedComponent : StoryComponent {
    val index: Int
}

/** A component filled with a list of products (from minProducts to maxProducts when combined). */
internal interface ProductListComponent : StoryComponent {
    val key: String
    val maxProducts: Int
    val minProducts: Int
}

internal enum class ComponentType {
    PRODUCT_ID,
    IMAGE_URL,
    CATEGORY,
    STRING_ATTR,
    GET_STRING_ATTRIBUTE,
    GET_NUMERIC_ATTRIBUTE,
    GET_PERCENTAGE_DISCOUNT,
    MERCHANT_URL,
    PRODUCT_INFO,
    THUMBNAIL,
    PRODUCT_GROUP_ID,
}
