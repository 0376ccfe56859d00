package o;

import android.view.View;
import android.widget.LinearLayout;

import internal.ResponseListener;
import so.plotline.insights.Modal.MultiChoiceModal;

/**
 * On every click, forwards the modal, button, listener and index captured at construction to
 * MultiChoiceModal.onSubmitClicked (the modal, its options, its callback and the question index).
 */
public final class MultiChoiceSubmitListener implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        MultiChoiceModal.onSubmitClicked(this.$modal, this.$button, this.$listener, this.$index);
    }


    public MultiChoiceSubmitListener(MultiChoiceModal $modal, LinearLayout $button, ResponseListener $listener, Integer $index) {
        super();
        this.$modal = $modal;
        this.$button = $button;
        this.$listener = $listener;
        this.$index = $index;
    }

    public final MultiChoiceModal $modal;
    public final LinearLayout $button;
    public final ResponseListener $listener;
    public final Integer $index;
}
