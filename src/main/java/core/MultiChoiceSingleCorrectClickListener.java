package core;

import android.view.View;

import so.plotline.insights.Modal.MultiChoiceSingleCorrectModal;

/**
 * Each option gets its own instance holding the modal, that option and matchedOption. A click
 * passes all three to the modal's static handler.
 */
public final class MultiChoiceSingleCorrectClickListener implements View.OnClickListener {
    public final MultiChoiceSingleCorrectModal modal;
    public final ModalOption option;
    public final Integer matchedOption;

    public MultiChoiceSingleCorrectClickListener(MultiChoiceSingleCorrectModal modal, ModalOption option, Integer matchedOption) {
        this.modal = modal;
        this.option = option;
        this.matchedOption = matchedOption;
    }

    @Override
    public final void onClick(View v) {
        MultiChoiceSingleCorrectModal.onOptionClicked(this.modal, this.option, this.matchedOption);
    }
}
