/*
 * A listener that does nothing: the constructor discards both of its arguments, and $values
 * ignores the object it receives.
 */
package o;

public final class getFirstBaselineToTopHeight implements ValueListeners.valueOf {
    public getFirstBaselineToTopHeight(applyCompoundDrawablesTints.Instrument instrument, setSupportBackgroundTintMode mode) {
    }

    @Override // o.ValueListeners.valueOf
    public final void $values(Object obj) {
    }
}
