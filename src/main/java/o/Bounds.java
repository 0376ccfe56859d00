package o;

/**
 * The bounds that BoundsProvider hands out; no member of it is called.
 */
public class Bounds {
}
