package o

/** UShortArray's members on its ShortArray storage, as o/SpringAnimation calls them (values boxes the array). */
@OptIn(ExperimentalUnsignedTypes::class)
object UShortArrays {
    @JvmStatic
    fun values(storage: ShortArray): Any = storage.asUShortArray()

    @JvmStatic
    fun `$values`(storage: ShortArray): Int = storage.size

    @JvmStatic
    fun Instrument(storage: ShortArray): ShortArray = storage

    @JvmStatic
    fun valueOf(storage: ShortArray, index: Int, value: Short) {
        storage[index] = value
    }
}
