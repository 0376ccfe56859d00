package o;

/**
 * Dagger's Factory (o.ObjectFactory) under the name that the modules' factories give it; Dagger's
 * InstanceFactory (o.computeHorizontalScrollExtent) names its get $values.
 */
public interface setQuickScaleEnabled<T> extends ObjectFactory<T> {
    default T $values() {
        return get();
    }
}
