package app;

/**
 * Tells whether two rows of a list show the same content (ActivityDiffCallback's comparator).
 */
public interface ItemComparator {
}
