package common

import kotlin.jvm.internal.Lambda

/**
 * Each call returns a new iterator over the captured short array.
 */
class ShortArrayLambda internal constructor(private val array: ShortArray) : Lambda<Iterator<WrappedShort>>(0), NullaryFunction<Iterator<WrappedShort>> {
    override fun invoke(): Iterator<WrappedShort> = WrappedShortArray.iterator(array)
}
