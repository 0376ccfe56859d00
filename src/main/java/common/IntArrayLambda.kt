/*
 * A zero-argument function that returns WrappedIntArray's UInt iterator over the captured array on
 * every call.
 */
package common

import kotlin.jvm.internal.Lambda

class IntArrayLambda internal constructor(private val array: IntArray) : Lambda<Iterator<UInt>>(0), NullaryFunction<Iterator<UInt>> {
    override fun invoke(): Iterator<UInt> = WrappedIntArray.iterator(array)
}
