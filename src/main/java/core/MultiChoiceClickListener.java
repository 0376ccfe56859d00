package core;

import android.view.View;

import internal.ResponseListener;
import so.plotline.insights.Modal.MultiChoiceModal;

/**
 * The multiple-choice question's close button: holds the modal, its callback and the question index,
 * all three handed to MultiChoiceModal.onCancelClicked.
 */
public final class MultiChoiceClickListener implements View.OnClickListener {
    public final MultiChoiceModal modal;
    public final ResponseListener option;
    public final Integer matchedOption;

    public MultiChoiceClickListener(MultiChoiceModal modal, ResponseListener option, Integer matchedOption) {
        this.modal = modal;
        this.option = option;
        this.matchedOption = matchedOption;
    }

    @Override
    public final void onClick(View v) {
        MultiChoiceModal.onCancelClicked(this.modal, this.option, this.matchedOption);
    }
}
