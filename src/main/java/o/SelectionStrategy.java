package o;

/**
 * The strategy that CapturedKeys.newSelectStrategy makes; no member of it is called.
 */
public class SelectionStrategy {
}
