package core;

import android.view.View;

import internal.ResponseListener;
import so.plotline.insights.Modal.PromptModal;

/**
 * The prompt question's close button: a click passes the captured modal, its callback and the
 * question index to PromptModal.onCancelClicked.
 */
public final class PromptClickListener implements View.OnClickListener {
    public final PromptModal modal;
    public final ResponseListener option;
    public final Integer matchedOption;

    public PromptClickListener(PromptModal modal, ResponseListener option, Integer matchedOption) {
        this.modal = modal;
        this.option = option;
        this.matchedOption = matchedOption;
    }

    @Override
    public final void onClick(View v) {
        PromptModal.onCancelClicked(this.modal, this.option, this.matchedOption);
    }
}
