@file:OptIn(ExperimentalUnsignedTypes::class)

package common

/** Kotlin's unsigned types. */
typealias WrappedByte = UByte

typealias WrappedShort = UShort

typealias WrappedInt = UInt

typealias WrappedLong = ULong

/** Iterates a raw byte array as unsigned values. */
object WrappedByteArray {
    fun iterator(array: ByteArray): Iterator<WrappedByte> = array.asUByteArray().iterator()
}

/** Iterates a raw short array as unsigned values. */
object WrappedShortArray {
    fun iterator(array: ShortArray): Iterator<WrappedShort> = array.asUShortArray().iterator()
}

/** Iterates a raw int array as unsigned values. */
object WrappedIntArray {
    fun iterator(array: IntArray): Iterator<WrappedInt> = array.asUIntArray().iterator()
}

/** Iterates a raw long array as unsigned values. */
object WrappedLongArray {
    fun iterator(array: LongArray): Iterator<WrappedLong> = array.asULongArray().iterator()
}

/** Base of WrappedArrays; it holds no members of its own. */
open class WrappedArraysBase
