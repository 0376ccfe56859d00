/*
 * Clamps an int into minValue..maxValue, except that a value equal to eliminateValue is returned
 * unchanged even when out of range; with 0..100 and eliminateValue -1, -1 stays -1 but -5 becomes
 * 0.
 */
package o;

public class Clamp {
    private static int clampRange(int realValue, int min, int max) {
        return realValue > max ? max : realValue < min ? min : realValue;
    }

    public static int clamp(int realValue, int minValue, int maxValue, int eliminateValue) {
        if (realValue == eliminateValue) {
            return eliminateValue;
        }
        return clampRange(realValue, minValue, maxValue);
    }
}
