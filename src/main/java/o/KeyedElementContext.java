package o;

/**
 * A context of elements found by their keys (Kotlin's coroutine context, as o/EmptyContext implements it): the first
 * values folds the elements into a value, the second drops the element of a key, the third adds another context.
 */
public interface KeyedElementContext {
    <R> R values(R initial, onPopulateNodeForVirtualView<? super R, ? super values, ? extends R> operation);

    KeyedElementContext values(InstrumentAction<?> key);

    KeyedElementContext values(KeyedElementContext context);

    /** One element of a context. */
    interface values extends KeyedElementContext {
    }

    /** The key of an element. */
    interface InstrumentAction<E extends values> {
    }
}
