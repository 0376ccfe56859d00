package o;

/**
 * Base of the value types KeyedValueBase and app.EmptyValue; they call no member of it.
 */
public abstract class ValueBase<T> {
}
