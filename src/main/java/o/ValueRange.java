package o;

/**
 * A range of comparable values, which may be empty (ComparableRange extends it).
 */
public interface ValueRange<T extends Comparable<? super T>> {
    boolean isEmpty();
}
