package o;

/**
 * Dagger's Factory (o.ObjectFactory); Dagger's
 * InstanceFactory (o.FixedInstanceFactory) names its get $values.
 */
public interface DaggerFactory<T> extends ObjectFactory<T> {
    default T $values() {
        return get();
    }
}
