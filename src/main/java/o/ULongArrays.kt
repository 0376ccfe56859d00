package o

/** ULongArray's members on its LongArray storage, as o/LongList calls them (values boxes the array). */
@OptIn(ExperimentalUnsignedTypes::class)
object ULongArrays {
    @JvmStatic
    fun values(storage: LongArray): Any = storage.asULongArray()

    @JvmStatic
    fun valueOf(storage: LongArray): Int = storage.size

    @JvmStatic
    fun `$values`(storage: LongArray): LongArray = storage

    @JvmStatic
    fun `$values`(storage: LongArray, index: Int, value: Long) {
        storage[index] = value
    }
}
