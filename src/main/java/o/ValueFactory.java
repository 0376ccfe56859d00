package o;

/**
 * Dagger's Factory (o.ObjectFactory) under the name that the auth module's, the storage module's
 * and the service bundle's factories give it.
 */
public interface ValueFactory<T> extends ObjectFactory<T> {
}
