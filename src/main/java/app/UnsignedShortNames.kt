package app

/**
 * Kotlin's unsigned short, boxed for Java, where UShort's boxing is name-mangled.
 */
object UnsignedShortValue {
    @JvmStatic
    fun of(value: Short): Any = value.toUShort()
}

/**
 * Kotlin's unsigned short array as app/ShortArrayWrapperCodec handles it from Java: the boxed array
 * over its storage of shorts, and the storage's size, elements and making.
 */
class ShortArrayWrapper(private val storage: ShortArray) {
    fun getStorage(): ShortArray = storage

    companion object {
        @JvmStatic
        fun wrap(storage: ShortArray): ShortArrayWrapper = ShortArrayWrapper(storage)

        @JvmStatic
        fun sizeOf(storage: ShortArray): Int = storage.size

        @JvmStatic
        fun createStorage(size: Int): ShortArray = ShortArray(size)

        @JvmStatic
        fun get(storage: ShortArray, index: Int): Short = storage[index]
    }
}

/**
 * The storage of an unsigned short array while it is decoded (kotlinx.serialization's builder): it
 * starts from the given storage and appends each boxed element, growing as needed; the byte is the
 * marker of Kotlin's synthetic constructor.
 */
class ShortArrayBuilder(storage: ShortArray, marker: Byte) {
    private var buffer = storage
    private var position = storage.size

    fun append(element: Any) {
        if (buffer.size <= position) {
            buffer = buffer.copyOf(maxOf(position + 1, buffer.size * 2))
        }
        buffer[position++] = (element as UShort).toShort()
    }
}
