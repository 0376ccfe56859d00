package o;

/** Kotlin's member property reference (kotlin.reflect.KProperty1). */
public interface MemberProperty<T, V> extends kotlin.reflect.KProperty1<T, V> {
}
