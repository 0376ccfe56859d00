/*
 * Predicate with one method; apply returns whether an item passes.
 */
package o;

public interface Filter<T> {
  boolean apply(T item);
}
