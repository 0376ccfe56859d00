package o;

/**
 * A value typed by two parameters, as KeyedValueHolder, MappingFunction and the markers that
 * extend it name it; no member of it is called.
 */
public interface KeyedValue<K, V> {
}
