package common

import kotlin.jvm.internal.Lambda

/**
 * Each call returns a new iterator over the captured int array.
 */
class IntArrayLambda internal constructor(private val array: IntArray) : Lambda<Iterator<WrappedInt>>(0), NullaryFunction<Iterator<WrappedInt>> {
    override fun invoke(): Iterator<WrappedInt> = WrappedIntArray.iterator(array)
}
