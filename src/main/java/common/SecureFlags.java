package common;

/**
 * Secure screens are on in release builds; debug builds may turn them off.
 */
public final class SecureFlags {
    public static boolean disabled = BuildFlags.DEBUG;

    private SecureFlags() {
    }
}
