package o;

/**
 * Base of UPCEReader; no member of it is called.
 */
public class DisplayBase {
}
