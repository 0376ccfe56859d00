package common

import kotlin.jvm.internal.Lambda

/**
 * Each call returns a new iterator over the captured byte array.
 */
class ByteArrayLambda internal constructor(private val array: ByteArray) : Lambda<Iterator<WrappedByte>>(0), NullaryFunction<Iterator<WrappedByte>> {
    override fun invoke(): Iterator<WrappedByte> = WrappedByteArray.iterator(array)
}
