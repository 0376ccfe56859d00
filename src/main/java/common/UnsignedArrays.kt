@file:OptIn(ExperimentalUnsignedTypes::class)

package common

/** Iterates a raw byte array as unsigned values. */
object WrappedByteArray {
    fun iterator(array: ByteArray): Iterator<UByte> = array.asUByteArray().iterator()
}

/** Iterates a raw short array as unsigned values. */
object WrappedShortArray {
    fun iterator(array: ShortArray): Iterator<UShort> = array.asUShortArray().iterator()
}

/** Iterates a raw int array as unsigned values. */
object WrappedIntArray {
    fun iterator(array: IntArray): Iterator<UInt> = array.asUIntArray().iterator()
}

/** Iterates a raw long array as unsigned values. */
object WrappedLongArray {
    fun iterator(array: LongArray): Iterator<ULong> = array.asULongArray().iterator()
}

/** Base of WrappedArrays; it holds no members of its own. */
open class WrappedArraysBase
