package o;

import android.view.View;

import so.plotline.insights.OptionModals.SingleCorrectOptionView;

/**
 * The click listener of a single-correct option: selects the option, whose listener then hears of
 * the option id (SingleCorrectOptionView.select).
 */
public final class dispatchOnFragmentResumed implements View.OnClickListener {
    private final SingleCorrectOptionView view;
    private final SingleCorrectOptionView.SelectionListener listener;
    private final String optionId;

    public dispatchOnFragmentResumed(SingleCorrectOptionView view, SingleCorrectOptionView.SelectionListener listener, String optionId) {
        this.view = view;
        this.listener = listener;
        this.optionId = optionId;
    }

    @Override
    public void onClick(View v) {
        SingleCorrectOptionView.select(this.view, this.listener, this.optionId);
    }
}
