/*
 * A property reference that supplies its current value and exposes a getter and a delegate.
 */
package o;

public interface ObservableValue<V> extends PropertyRef<V>, ValueSupplier<V> {


    V get();


    interface Getter<V> extends PropertyRef.Accessor<V>, ValueSupplier<V> {



    }


    Getter<V> getGetter();


    Object getDelegate();

}
