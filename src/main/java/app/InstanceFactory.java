package app;

/**
 * Dagger's Factory under the name that app/ProvidedServiceFactory gives it.
 */
public interface InstanceFactory<T> extends dagger.internal.Factory<T> {
}
