package o

/**
 * Kotlin's UByte for the Java copies (`o/UByteSerializer`): its compiled box and unbox hold a '-',
 * which Java can't name. `of` is the constructor (the byte itself), `box` the boxed UByte.
 */
object UnsignedByte {
    @JvmStatic
    fun of(value: Byte): Byte = value

    @JvmStatic
    fun box(value: Byte): Any = value.toUByte()

    @JvmStatic
    fun unbox(value: Any?): Byte = (value as UByte).toByte()
}
