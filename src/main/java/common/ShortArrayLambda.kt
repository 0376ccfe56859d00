/*
 * A zero-argument function that returns WrappedShortArray's UShort iterator over the captured
 * array on every call.
 */
package common

import kotlin.jvm.internal.Lambda

class ShortArrayLambda internal constructor(private val array: ShortArray) : Lambda<Iterator<UShort>>(0), NullaryFunction<Iterator<UShort>> {
    override fun invoke(): Iterator<UShort> = WrappedShortArray.iterator(array)
}
