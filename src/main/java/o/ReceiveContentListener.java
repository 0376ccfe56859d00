/*
 * Listener holding an onDropForTextView owner; Instrument passes only the edit text to
 * onDropForTextView.access$8100.
 */
package o;

public final class ReceiveContentListener
implements ValueListeners.values {
    public final onDropForTextView owner;

    public ReceiveContentListener(onDropForTextView owner) {
        this.owner = owner;
    }

    @Override
    public final void Instrument(Object object, AppCompatEditText editText) {
        onDropForTextView.access$8100(editText);
    }
}
