package o;

/**
 * Performs its action when an item arrives.
 */
public interface ActionTarget {
    void perform();
}
