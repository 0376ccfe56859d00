package o;

/**
 * Computed once when the class loads, about 0.693.
 */
final class MathConstants {
    // Natural logarithm of 2.
    public static final double LOG_2 = Math.log(2.0d);
}
