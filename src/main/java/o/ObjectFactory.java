package o;

/**
 * Dagger's Factory: get returns the provided instance.
 */
public interface ObjectFactory<T> extends dagger.internal.Factory<T> {
}
