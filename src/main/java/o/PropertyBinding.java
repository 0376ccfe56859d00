/*
 * Pairs a receiver-bound property with a setter taking both the receiver and the new value.
 */
package o;

public interface PropertyBinding<T, V> extends MemberProperty<T, V>, MutableProperty<V> {

    Setter<T, V> getSetter();

    interface Setter<T, V> extends MutableProperty.Setter<V>, TwoArgFunction<T, V, UnitValue> {

    }
}
