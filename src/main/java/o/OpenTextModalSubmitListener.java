/*
 * A click listener that captures a modal, an EditText, a response callback and an Integer, and
 * hands them to OpenTextModal.onSubmitClicked on click. The EditText reference itself is passed,
 * so the handler sees its contents at click time rather than at construction.
 */
package o;

import android.view.View;
import android.widget.EditText;

import internal.ResponseListener;
import so.plotline.insights.Modal.OpenTextModal;

public final class OpenTextModalSubmitListener implements View.OnClickListener {
    public final OpenTextModal modal;
    public final EditText editText;
    public final ResponseListener callback;
    public final Integer value;

    public OpenTextModalSubmitListener(OpenTextModal modal, EditText editText, ResponseListener modalCallback, Integer duration) {
        this.modal = modal;
        this.editText = editText;
        this.callback = modalCallback;
        this.value = duration;
    }

    @Override
    public final void onClick(View it) {
        OpenTextModal.onSubmitClicked(this.modal, this.editText, this.callback, this.value);
    }
}
