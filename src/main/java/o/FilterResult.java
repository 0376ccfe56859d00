package o;

/**
 * One result of a filter, holding entries of type T.
 */
public interface FilterResult<T> {
}
