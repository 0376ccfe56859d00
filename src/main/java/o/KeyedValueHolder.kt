/*
 * Declares a holder of keyed values that also accepts values of type L.
 */
package o

public interface KeyedValueHolder<L> : ValueHolder<KeyedValue<*, out L>>, ValueSink<L> {

    public class Mapping
}
