package core;

import android.view.View;

import so.plotline.insights.Modal.PromptModal;

/**
 * Each option gets its own instance. A click passes the captured modal, option and matchedOption
 * to PromptModal.onOptionClicked.
 */
public final class PromptClickListener implements View.OnClickListener {
    public final PromptModal modal;
    public final ModalOption option;
    public final Integer matchedOption;

    public PromptClickListener(PromptModal modal, ModalOption option, Integer matchedOption) {
        this.modal = modal;
        this.option = option;
        this.matchedOption = matchedOption;
    }

    @Override
    public final void onClick(View v) {
        PromptModal.onOptionClicked(this.modal, this.option, this.matchedOption);
    }
}
