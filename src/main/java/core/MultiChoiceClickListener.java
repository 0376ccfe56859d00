package core;

import android.view.View;

import so.plotline.insights.Modal.MultiChoiceModal;

/**
 * Each option gets its own instance holding the modal, the option and matchedOption. All three are
 * handed to MultiChoiceModal.onOptionClicked.
 */
public final class MultiChoiceClickListener implements View.OnClickListener {
    public final MultiChoiceModal modal;
    public final ModalOption option;
    public final Integer matchedOption;

    public MultiChoiceClickListener(MultiChoiceModal modal, ModalOption option, Integer matchedOption) {
        this.modal = modal;
        this.option = option;
        this.matchedOption = matchedOption;
    }

    @Override
    public final void onClick(View v) {
        MultiChoiceModal.onOptionClicked(this.modal, this.option, this.matchedOption);
    }
}
