/*
 * Holds one process-wide FormatCompat, chosen at class load, or null when FormatCompatLoader
 * reports no support. Callers check isAvailable before using getInstance.
 */
package app;

public abstract class FormatCompat {
    private static final FormatCompat INSTANCE = FormatCompatLoader.isSupported() ? FormatCompatLoader.create() : null;

    public static boolean isAvailable() {
        return INSTANCE != null;
    }

    public static FormatCompat getInstance() {
        return INSTANCE;
    }

    public final UnsignedImpl unsignedImpl;
    public final SignedImpl signedImpl;

    public FormatCompat(UnsignedImpl unsignedImpl, SignedImpl signedImpl) {
        this.unsignedImpl = unsignedImpl;
        this.signedImpl = signedImpl;
    }
}
