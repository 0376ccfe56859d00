/*
 * The constructor only calls five methods on the listener, in a fixed order ending with prepare
 * and complete, and keeps no state.
 */
package o;

public final class ChronometerBindingAdapter {
    public ChronometerBindingAdapter(onCheckedChanged onCheckedChangedListener) {
        onCheckedChangedListener.valueOf();
        onCheckedChangedListener.InstrumentAction();
        onCheckedChangedListener.Instrument();
        onCheckedChangedListener.prepare();
        onCheckedChangedListener.complete();
    }

}
