/*
 * Rounds a double to an integral value under any RoundingMode and returns it as a double or, after
 * a range check, as a long. Infinite and NaN inputs throw ArithmeticException, and UNNECESSARY
 * fails through RoundingChecks when the input has a fractional part.
 */
package core;

import java.math.RoundingMode;

public final class DoubleRounder {

    static double roundToDouble(double x, RoundingMode mode) {
        if (!DoubleBits.isFinite(x)) {
            throw new ArithmeticException("input is infinite or NaN");
        }
        switch (mode) {
            case UNNECESSARY:
                RoundingChecks.checkRoundingUnnecessary(isMathematicalInteger(x));
                return x;
            case FLOOR:
                // Only negative non-integers change, because the long cast truncates toward zero:
                // -2.5 casts to -2 and becomes -3. Positive values and integers are already their
                // own floor.
                return !(x >= 0.0) && !isMathematicalInteger(x) ? (long) x - 1L : x;
            case CEILING:
                return !(x <= 0.0) && !isMathematicalInteger(x) ? (long) x + 1L : x;
            case DOWN:
                break;
            case UP:
                if (isMathematicalInteger(x)) {
                    return x;
                }
                // Moves away from zero: 2.3 truncates to 2 and becomes 3, and -2.3 truncates to -2
                // and becomes -3. The break then returns this value.
                x = (long) x + (x > 0.0 ? 1 : -1);
                break;
            case HALF_EVEN:
                return Math.rint(x);
            case HALF_UP: {
                double rounded = Math.rint(x);
                // Math.rint sends ties to the even neighbour, so an exact .5 is pushed half a unit
                // further from zero instead: 2.5 gives 3.0 and -2.5 gives -3.0.
                if (Math.abs(x - rounded) == 0.5) {
                    return x + Math.copySign(0.5, x);
                }
                return rounded;
            }
            case HALF_DOWN: {
                double rounded = Math.rint(x);
                if (Math.abs(x - rounded) == 0.5) {
                    return x;
                }
                return rounded;
            }
            default:
                throw new AssertionError();
        }
        return x;
    }

    public static long roundToLong(double x, RoundingMode mode) {
        double z = roundToDouble(x, mode);
        // 9.223372036854776E18 is 2^63 as a double. The first test admits z down to about
        // Long.MIN_VALUE, and the second rejects z of 2^63 or more, where the long cast would
        // saturate.
        RoundingChecks.checkInRangeForRoundingInputs(
                (((-9.223372036854776E18d) - z) < 1.0d) & (z < 9.223372036854776E18d), x, mode);
        return (long) z;
    }

    // True for finite values without a fractional part.
    public static boolean isMathematicalInteger(double x) {
        // A nonzero value is integral when 52 minus the significand's trailing zeros, which is the
        // number of fraction bits in use, does not exceed the exponent. For 3.0 = 1.1b × 2^1 that
        // gives 1 <= 1, so true; for 2.5 = 1.01b × 2^1 it gives 2 > 1, so false.
        return DoubleBits.isFinite(x)
                && (x == 0.0d || 52 - Long.numberOfTrailingZeros(DoubleBits.getSignificand(x)) <= Math.getExponent(x));
    }
}
