package common

import kotlin.jvm.internal.Lambda

/**
 * Each call returns a new iterator over the captured long array.
 */
class LongArrayLambda internal constructor(private val array: LongArray) : Lambda<Iterator<WrappedLong>>(0), NullaryFunction<Iterator<WrappedLong>> {
    override fun invoke(): Iterator<WrappedLong> = WrappedLongArray.iterator(array)
}
