package shared

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Kotlin's unsigned byte: its companion, which names the element type, its serializer and its boxing.
 */
object UnsignedByte {
    @JvmField
    val TYPE: UByte.Companion = UByte

    @JvmStatic
    fun serializer(type: UByte.Companion): KSerializer<UByte> = type.serializer()

    @JvmStatic
    fun box(value: Byte): Any = value.toUByte()
}

/**
 * Kotlin's unsigned byte array as app/ByteArrayCodec handles it from Java: the boxed array over its
 * storage of bytes, and the storage's size, elements and making.
 */
class UnsignedByteArray(private val storage: ByteArray) {
    fun storage(): ByteArray = storage

    companion object {
        @JvmStatic
        fun box(storage: ByteArray): UnsignedByteArray = UnsignedByteArray(storage)

        @JvmStatic
        fun sizeOf(storage: ByteArray): Int = storage.size

        @JvmStatic
        fun newStorage(size: Int): ByteArray = ByteArray(size)

        @JvmStatic
        fun get(storage: ByteArray, index: Int): Byte = storage[index]
    }
}

/**
 * The storage of an unsigned byte array while it is decoded (kotlinx.serialization's builder): it
 * starts from the given storage and appends each boxed element, growing as needed; the byte is the
 * marker of Kotlin's synthetic constructor.
 */
class UnsignedByteArrayBuilder(storage: ByteArray, marker: Byte) {
    private var buffer = storage
    private var position = storage.size

    fun append(element: Any) {
        if (buffer.size <= position) {
            buffer = buffer.copyOf(maxOf(position + 1, buffer.size * 2))
        }
        buffer[position++] = (element as UByte).toByte()
    }
}
