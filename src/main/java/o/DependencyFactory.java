package o;

/**
 * Dagger's Factory (o.ObjectFactory) under the name that the factories of the events' job engine
 * (o.EngineFactory) and the storage values give it.
 */
public interface DependencyFactory<T> extends ObjectFactory<T> {
}
