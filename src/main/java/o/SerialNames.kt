@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package o

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/*
 * kotlinx.serialization's types, for the stories SDK's enum serializers (o/BooleanSerializer). Their
 * serializers stay real KSerializers: a decoder or encoder that
 * kotlinx hands in reaches their own deserialize/serialize.
 */

/** KSerializer; the files implement its members with the decoder, encoder and descriptor below. */
interface dispatchTransformedGenericPointerEvent<T> : KSerializer<T> {
    override val descriptor: closeDrawers

    fun deserialize(decoder: getDrawerTitle): T

    fun serialize(encoder: isDrawerView, value: T)

    override fun deserialize(decoder: Decoder): T =
        deserialize(decoder as? getDrawerTitle ?: getDrawerTitle(decoder))

    override fun serialize(encoder: Encoder, value: T) =
        serialize(encoder as? isDrawerView ?: isDrawerView(encoder), value)
}

/** The generated serializer of a class; `values.InstrumentAction()` is its default: no type parameters. */
interface doAnimationFrame<T> : dispatchTransformedGenericPointerEvent<T>, GeneratedSerializer<T> {
    companion object values {
        fun InstrumentAction(): Array<dispatchTransformedGenericPointerEvent<*>> = emptyArray()
    }
}

/** SerialDescriptor. */
interface closeDrawers : SerialDescriptor

/** The primitive kinds: `a` is a string, `valueOf` a boolean. */
sealed class addFocusables(val kind: PrimitiveKind) {
    class a private constructor() : addFocusables(PrimitiveKind.STRING) {
        companion object {
            @JvmField
            val Instrument = a()
        }
    }

    class valueOf private constructor() : addFocusables(PrimitiveKind.BOOLEAN) {
        companion object {
            @JvmField
            val values = valueOf()
        }
    }
}

/** A primitive's descriptor: its name and kind, no elements. */
class `DynamicAnimation$5`(override val serialName: String, primitive: addFocusables) : closeDrawers {
    override val kind: SerialKind = primitive.kind
    override val elementsCount: Int get() = 0

    override fun getElementName(index: Int): String = noElements()
    override fun getElementIndex(name: String): Int = noElements()
    override fun isElementOptional(index: Int): Boolean = noElements()
    override fun getElementDescriptor(index: Int): SerialDescriptor = noElements()
    override fun getElementAnnotations(index: Int): List<Annotation> = noElements()
    override fun toString(): String = "PrimitiveDescriptor($serialName)"

    private fun noElements(): Nothing = error("Primitive descriptor does not have elements")
}

/** `$values` makes the descriptor of a primitive. */
object findDrawerWithGravity {
    @JvmStatic
    fun `$values`(serialName: String, kind: addFocusables): closeDrawers {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        return `DynamicAnimation$5`(serialName, kind)
    }
}

/** Decoder: `HaptikSDK$c` reads a string, InstrumentAction a boolean, `$values` an enum's index. */
class getDrawerTitle(private val decoder: Decoder) : Decoder by decoder {
    fun `HaptikSDK$c`(): String = decoder.decodeString()
    fun InstrumentAction(): Boolean = decoder.decodeBoolean()
    fun `$values`(enumDescriptor: closeDrawers): Int = decoder.decodeEnum(enumDescriptor)
}

/** Encoder: `$values` writes a string, valueOf a boolean or an enum's index. */
class isDrawerView(private val encoder: Encoder) : Encoder by encoder {
    fun `$values`(value: String) = encoder.encodeString(value)
    fun valueOf(value: Boolean) = encoder.encodeBoolean(value)
    fun valueOf(enumDescriptor: closeDrawers, index: Int) = encoder.encodeEnum(enumDescriptor, index)
}
