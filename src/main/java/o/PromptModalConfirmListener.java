/*
 * A click listener that captures a modal, a response callback and an Integer value, and forwards
 * them unchanged to PromptModal.onConfirmClicked.
 */
package o;

import android.view.View;

import internal.ResponseListener;
import so.plotline.insights.Modal.PromptModal;

public final class PromptModalConfirmListener implements View.OnClickListener {
    public final PromptModal modal;
    public final ResponseListener callback;
    public final Integer value;

    public PromptModalConfirmListener(PromptModal modal, ResponseListener modalCallback, Integer duration) {
        this.modal = modal;
        this.callback = modalCallback;
        this.value = duration;
    }

    @Override
    public final void onClick(View it) {
        PromptModal.onConfirmClicked(this.modal, this.callback, this.value);
    }
}
