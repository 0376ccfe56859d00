package o;

/** Kotlin's mutable property reference (kotlin.reflect.KMutableProperty) under the name o.PropertyBinding gives it. */
public interface MutableProperty<V> extends kotlin.reflect.KMutableProperty<V> {
    /** The property's setter (KMutableProperty.Setter). */
    interface Setter<V> extends kotlin.reflect.KMutableProperty.Setter<V> {
    }
}
