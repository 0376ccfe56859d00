package app;

/**
 * Dagger's Factory.
 */
public interface InstanceFactory<T> extends dagger.internal.Factory<T> {
}
