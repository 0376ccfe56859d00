package o;

/**
 * A function from a value to its keyed result, as {@code o/MappingFunction} wraps and implements it.
 */
public interface Mapper {
    KeyedResult invoke(Object value);
}
