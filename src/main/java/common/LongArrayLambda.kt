/*
 * A zero-argument function that returns WrappedLongArray's ULong iterator over the captured array
 * on every call.
 */
package common

import kotlin.jvm.internal.Lambda

class LongArrayLambda internal constructor(private val array: LongArray) : Lambda<Iterator<ULong>>(0), NullaryFunction<Iterator<ULong>> {
    override fun invoke(): Iterator<ULong> = WrappedLongArray.iterator(array)
}
