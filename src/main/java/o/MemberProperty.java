package o;

/** Kotlin's member property reference (kotlin.reflect.KProperty1) under the name o.PropertyBinding gives it. */
public interface MemberProperty<T, V> extends kotlin.reflect.KProperty1<T, V> {
}
