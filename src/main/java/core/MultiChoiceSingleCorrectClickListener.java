package core;

import android.view.View;

import internal.ResponseListener;
import so.plotline.insights.Modal.MultiChoiceSingleCorrectModal;

/**
 * The single-choice question's close button: holds the modal, its callback and the question index.
 * A click passes all three to the modal's static handler.
 */
public final class MultiChoiceSingleCorrectClickListener implements View.OnClickListener {
    public final MultiChoiceSingleCorrectModal modal;
    public final ResponseListener option;
    public final Integer matchedOption;

    public MultiChoiceSingleCorrectClickListener(MultiChoiceSingleCorrectModal modal, ResponseListener option, Integer matchedOption) {
        this.modal = modal;
        this.option = option;
        this.matchedOption = matchedOption;
    }

    @Override
    public final void onClick(View v) {
        MultiChoiceSingleCorrectModal.onCancelClicked(this.modal, this.option, this.matchedOption);
    }
}
