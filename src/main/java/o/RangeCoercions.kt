package o

/**
 * Kotlin's range helpers: values is coerceAtLeast (the value, or the minimum when less),
 * valueOf is coerceAtMost (the value, or the maximum when greater).
 */
object RangeCoercions {
    @JvmStatic
    fun values(value: Int, minimumValue: Int): Int = value.coerceAtLeast(minimumValue)

    @JvmStatic
    fun valueOf(value: Int, maximumValue: Int): Int = value.coerceAtMost(maximumValue)
}
