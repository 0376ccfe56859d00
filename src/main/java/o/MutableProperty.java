package o;

/** Kotlin's mutable property reference (kotlin.reflect.KMutableProperty). */
public interface MutableProperty<V> extends kotlin.reflect.KMutableProperty<V> {
    /** The property's setter (KMutableProperty.Setter). */
    interface Setter<V> extends kotlin.reflect.KMutableProperty.Setter<V> {
    }
}
