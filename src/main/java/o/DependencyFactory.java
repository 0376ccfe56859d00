package o;

/**
 * Dagger's Factory (o.ObjectFactory), for the factories of the events' job engine
 * (o.EngineFactory) and the storage values.
 */
public interface DependencyFactory<T> extends ObjectFactory<T> {
}
