package o;

/**
 * A context of elements found by their keys (Kotlin's coroutine context, as o/EmptyContext implements it): the first
 * values folds the elements into a value, the second drops the element of a key, the third adds another context.
 */
public interface getSavedStateRegistry {
    <R> R values(R initial, onPopulateNodeForVirtualView<? super R, ? super values, ? extends R> operation);

    getSavedStateRegistry values(InstrumentAction<?> key);

    getSavedStateRegistry values(getSavedStateRegistry context);

    /** One element of a context. */
    interface values extends getSavedStateRegistry {
    }

    /** The key of an element. */
    interface InstrumentAction<E extends values> {
    }
}
