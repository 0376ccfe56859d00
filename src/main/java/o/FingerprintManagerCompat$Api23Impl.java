package o;

/**
 * Made and dropped by onAuthenticationFailed's constructor; it holds nothing.
 */
public class FingerprintManagerCompat$Api23Impl {
}
