package o;

/**
 * Base of LongSpan; no member of it is called.
 */
public class LongProgressionBase {
}
