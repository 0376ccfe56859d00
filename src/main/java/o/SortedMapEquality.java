package o;

/**
 * Named as a type by SortedMapHasher; no member of it is called.
 */
public interface SortedMapEquality<T, U> {
}
