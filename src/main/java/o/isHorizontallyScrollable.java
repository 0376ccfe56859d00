/*
 * Listener whose constructor stores none of its arguments and whose $values callback does nothing
 * with the object passed in.
 */
package o;

public final class isHorizontallyScrollable implements ValueListeners.valueOf {
    public isHorizontallyScrollable(applyCompoundDrawablesTints.Instrument source, String label, long firstValue, long secondValue) {
    }

    @Override // o.ValueListeners.valueOf
    public final void $values(Object obj) {
    }
}
