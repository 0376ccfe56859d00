/*
 * Hands out shared Option and Choice instances through static accessors; SECONDARY is set only
 * after OptionInitializer has been touched.
 */
package common;

public final class Options {
    /**
     * Static initializers run in source order, so PRIMARY is set before the static block below
     * runs.
     */
    private static final Option PRIMARY = (Option) PrimaryOption.VALUE;
    private static final Option SECONDARY;

    public static final Option primary() {
        return PRIMARY;
    }
    public static final Choice choice() {
        return DefaultChoice.VALUE;
    }
    public static final Option secondary() {
        return SECONDARY;
    }

    static {
        // reading the field makes sure OptionInitializer is initialised first
        OptionInitializer initializer = OptionInitializer.VALUE;
        SECONDARY = (Option) SecondaryOption.VALUE;
    }
}
