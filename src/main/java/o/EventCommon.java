package o;

/**
 * The base of EventScrollBottom; it declares nothing itself.
 */
public interface EventCommon {
}
