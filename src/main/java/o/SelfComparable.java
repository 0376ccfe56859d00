/*
 * Comparable bound to its own implementing type through a recursive generic.
 */
package o;

public interface SelfComparable<T extends SelfComparable<T>> extends Comparable<T> {
}
