/*
 * A zero-argument function that returns WrappedByteArray's UByte iterator over the captured array
 * on every call.
 */
package common

import kotlin.jvm.internal.Lambda

class ByteArrayLambda internal constructor(private val array: ByteArray) : Lambda<Iterator<UByte>>(0), NullaryFunction<Iterator<UByte>> {
    override fun invoke(): Iterator<UByte> = WrappedByteArray.iterator(array)
}
