/*
 * Holds four int constants, read through static getters. The constructor is private, so INSTANCE
 * is the only instance that can exist.
 */
package common;

public final class NumericConstants {
    private static final int NONE = 0;
    private static final int VALUE_THREE = 3;
    private static final int VALUE_FOUR = 4;
    /**
     * INSTANCE is the only object of this type, since the private constructor blocks any other
     * creation.
     */
    public static final NumericConstants INSTANCE = new NumericConstants();
    private static final int VALUE_NINETEEN = 19;

    private NumericConstants() {
    }

    public static int getValueThree() {
        return VALUE_THREE;
    }

    public static int getValueNineteen() {
        return VALUE_NINETEEN;
    }

    public static int getNone() {
        return NONE;
    }

    public static int getValueFour() {
        return VALUE_FOUR;
    }
}
