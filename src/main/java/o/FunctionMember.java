package o;

/**
 * A function member whose result is V.
 */
public interface FunctionMember<V> {
}
