package common

import kotlin.jvm.internal.Lambda

/**
 * Holds the equality and both sequences, and decides for a single aligned entry whether it
 * matches.
 */
class AlignedEqualityLambda internal constructor(
    private val `this`: SeqEquality<*>,
    private val thisEqv: SeqWrapper<*>,
    private val b: SeqWrapper<*>
) : Lambda<Boolean>(1), (MapResult<*, *>) -> Boolean {

    // an entry present on one side only counts as unequal
    override fun invoke(ior: MapResult<*, *>): Boolean {
        return when (ior) {
            is MapResult.Left -> {
                ior.value
                false
            }
            is MapResult.Right -> {
                ior.value
                false
            }
            is MapResult.Both -> {
                // The outcome here is the element equality's isEqual on both values.
                (`this`.elementEquality() as Equality<Any?>).isEqual(ior.leftValue, ior.rightValue)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
