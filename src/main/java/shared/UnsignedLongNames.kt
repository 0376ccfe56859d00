package shared

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Kotlin's unsigned long: its companion, which names the element type, and its boxing.
 */
object UnsignedLong {
    @JvmField
    val TYPE: ULong.Companion = ULong

    @JvmStatic
    fun box(value: Long): Any = value.toULong()
}

/** The serializer of an array's element, by the element type's companion. */
object ElementSerializers {
    @JvmStatic
    fun forElement(type: ULong.Companion): KSerializer<ULong> = type.serializer()
}

/**
 * Kotlin's unsigned long array as shared/UnsignedLongArrayCodec handles it from Java: the boxed
 * array over its storage of longs, and the storage's size, elements and making.
 */
class UnsignedLongArray(private val storage: LongArray) {
    fun storage(): LongArray = storage

    companion object {
        @JvmStatic
        fun box(storage: LongArray): UnsignedLongArray = UnsignedLongArray(storage)

        @JvmStatic
        fun sizeOf(storage: LongArray): Int = storage.size

        @JvmStatic
        fun newStorage(size: Int): LongArray = LongArray(size)

        @JvmStatic
        fun get(storage: LongArray, index: Int): Long = storage[index]
    }
}

/**
 * The storage of an unsigned long array while it is decoded (kotlinx.serialization's builder): it
 * starts from the given storage and appends each boxed element, growing as needed; the byte is the
 * marker of Kotlin's synthetic constructor.
 */
class UnsignedLongArrayBuilder(storage: LongArray, marker: Byte) {
    private var buffer = storage
    private var position = storage.size

    fun append(element: Any) {
        if (buffer.size <= position) {
            buffer = buffer.copyOf(maxOf(position + 1, buffer.size * 2))
        }
        buffer[position++] = (element as ULong).toLong()
    }
}
