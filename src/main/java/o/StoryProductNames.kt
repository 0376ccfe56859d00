package o

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/*
 * The stories SDK's product data as its data manager's products handler
 * (com/fentavio/storyly/data/managers/processing/ProductsResponseHandler) reads it: a network
 * response, the products body it parses and the product items it keeps.
 */

/** A response of the SDK's network layer: its state and what came with it. */
class NetworkResponse(@JvmField val status: Status, @JvmField val data: NetworkData) {
    /** In this order: the handler routes by ordinal (1: the response failed, 2: it succeeded). */
    enum class Status { Loading, Failed, Succeeded }
}

/** What a response carries: its body, if any. */
class NetworkData(@JvmField val body: String?)

/** A variant of a product: its name (such as a size) and its value; [selected] tells whether the product detail offers it with the variants chosen. */
data class ProductVariant(val name: String, val value: String) {
    var selected: Boolean = true
}

/** A product the SDK keeps for its product layers; equal products are one in its set. */
data class ProductItem(
    val productId: String,
    val productGroupId: String,
    val title: String,
    val url: String,
    val desc: String?,
    val price: Float,
    val salesPrice: Float?,
    val currency: String,
    val imageUrls: List<String>?,
    val variants: List<ProductVariant>,
) {
    var extras: Map<String, String>? = null
        private set
    var attributes: Map<String, String>? = null
        private set

    fun setExtras(extras: Map<String, String>?) {
        this.extras = extras
    }

    fun setAttributes(attributes: Map<String, String>?) {
        this.attributes = attributes
    }
}

/** The products body of a response: each product with its keys as the handler reads them. */
class ProductResponse(val products: List<ProductData>?) {
    class ProductData(
        val id: String?,
        val groupId: String?,
        val title: String?,
        val url: String?,
        val description: String?,
        val price: Double?,
        val salesPrice: Double?,
        val currency: String?,
        val imageUrls: List<String>?,
        val variants: List<VariantData>?,
        val extras: Map<String, String>?,
        val attributes: Map<String, String>?,
    )

    class VariantData(val name: String?, val value: String?)

    companion object {
        fun serializer(): KSerializer<ProductResponse> = Serializer
    }

    /** Reads the body as a JSON object; keys it doesn't know are skipped. */
    private object Serializer : KSerializer<ProductResponse> {
        override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

        override fun deserialize(decoder: Decoder): ProductResponse {
            val body = (decoder as JsonDecoder).decodeJsonElement() as? JsonObject
                ?: throw SerializationException("products body is not an object")
            val products = (body["products"] as? JsonArray)?.map { element ->
                val product = element as? JsonObject
                    ?: throw SerializationException("product is not an object")
                ProductData(
                    product.string("id"),
                    product.string("groupId"),
                    product.string("title"),
                    product.string("url"),
                    product.string("description"),
                    product.string("price")?.toDouble(),
                    product.string("salesPrice")?.toDouble(),
                    product.string("currency"),
                    (product["imageUrls"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content },
                    (product["variants"] as? JsonArray)?.map {
                        val variant = it as? JsonObject ?: throw SerializationException("variant is not an object")
                        VariantData(variant.string("name"), variant.string("value"))
                    },
                    product.stringMap("extras"),
                    product.stringMap("attributes"),
                )
            }
            return ProductResponse(products)
        }

        override fun serialize(encoder: Encoder, value: ProductResponse) {
            throw SerializationException("products are only read")
        }

        private fun JsonObject.string(key: String): String? {
            val value = this[key]
            return if (value == null || value is JsonNull) null else (value as? JsonPrimitive)?.content
        }

        private fun JsonObject.stringMap(key: String): Map<String, String>? =
            (this[key] as? JsonObject)?.mapValues { (it.value as? JsonPrimitive)?.content.orEmpty() }
    }
}
