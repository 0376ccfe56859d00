package o;

/**
 * A source of elements of type E.
 */
public interface ElementSource<E> {
}
