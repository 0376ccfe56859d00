package o;

/**
 * A callable member (function or property) whose result is V.
 */
public interface CallableMember<V> {
}
