package core

import java.math.RoundingMode

/*
 * The double helpers and checks that core.DoubleRounder (a copy of Guava's rounding of doubles)
 * calls, as Guava's own DoubleUtils and MathPreconditions do them (those are not public).
 */

/** A double's bits. */
object DoubleBits {
    private const val SIGNIFICAND_MASK = 0x000fffffffffffffL
    private const val IMPLICIT_BIT = SIGNIFICAND_MASK + 1

    @JvmStatic
    fun isFinite(x: Double): Boolean = x.isFinite()

    /** The significand of a finite double, with its implicit leading bit (a subnormal's shifted instead). */
    @JvmStatic
    fun getSignificand(x: Double): Long {
        require(isFinite(x)) { "not a normal value" }
        val bits = java.lang.Double.doubleToRawLongBits(x) and SIGNIFICAND_MASK
        return if (Math.getExponent(x) == java.lang.Double.MIN_EXPONENT - 1) bits shl 1 else bits or IMPLICIT_BIT
    }
}

/** The rounding's checks: each throws ArithmeticException when its condition fails. */
object RoundingChecks {
    @JvmStatic
    fun checkRoundingUnnecessary(condition: Boolean) {
        if (!condition) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }

    @JvmStatic
    fun checkInRangeForRoundingInputs(condition: Boolean, input: Double, mode: RoundingMode) {
        if (!condition) throw ArithmeticException("rounded value is out of range for input $input and rounding mode $mode")
    }
}
