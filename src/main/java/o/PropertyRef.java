package o;

/** Kotlin's property reference (kotlin.reflect.KProperty). */
public interface PropertyRef<V> extends kotlin.reflect.KProperty<V> {
    /** The property's getter (KProperty.Getter). */
    interface Accessor<V> extends kotlin.reflect.KProperty.Getter<V> {
    }
}
