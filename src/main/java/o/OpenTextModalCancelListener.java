/*
 * A click listener that captures a modal, a response callback and an Integer value, and hands all
 * three unchanged to OpenTextModal.onCancelClicked when clicked.
 */
package o;

import android.view.View;

import internal.ResponseListener;
import so.plotline.insights.Modal.OpenTextModal;

public final class OpenTextModalCancelListener implements View.OnClickListener {
    public final OpenTextModal modal;
    public final ResponseListener callback;
    public final Integer value;

    public OpenTextModalCancelListener(OpenTextModal modal, ResponseListener modalCallback, Integer duration) {
        this.modal = modal;
        this.callback = modalCallback;
        this.value = duration;
    }

    @Override
    public final void onClick(View it) {
        OpenTextModal.onCancelClicked(this.modal, this.callback, this.value);
    }
}
