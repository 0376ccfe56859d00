package o;

/**
 * Base of DisplayManagerCompat$Api17Impl; no member of it is called.
 */
public class DisplayBase {
}
