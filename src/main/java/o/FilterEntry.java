package o;

/**
 * An entry kept by a filter.
 */
public interface FilterEntry {
}
