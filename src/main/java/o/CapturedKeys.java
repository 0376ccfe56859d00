package o;

/**
 * Declares one factory method that returns a SelectionStrategy.
 */
public interface CapturedKeys {
    SelectionStrategy newSelectStrategy();
}
