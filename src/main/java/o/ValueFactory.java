package o;

/**
 * Dagger's Factory (o.ObjectFactory).
 */
public interface ValueFactory<T> extends ObjectFactory<T> {
}
