package o;

/**
 * The gravity that ContentHeightCallbacks is told of; no member of it is called.
 */
public class ContentIconGravity {
}
