/*
 * Click handler for an option view: it captures the view, a selection listener and a string id at
 * construction, and each click passes all three to SingleCorrectOptionView.select, ignoring the
 * clicked View.
 */
package core;

import android.view.View;

import so.plotline.insights.OptionModals.SingleCorrectOptionView;

public final class SingleCorrectOptionClickListener implements View.OnClickListener {
    public final SingleCorrectOptionView view;
    public final SingleCorrectOptionView.SelectionListener option;
    public final String correctOptionId;

    public SingleCorrectOptionClickListener(SingleCorrectOptionView view, SingleCorrectOptionView.SelectionListener option, String correctOptionId) {
        this.view = view;
        this.option = option;
        this.correctOptionId = correctOptionId;
    }

    @Override
    public final void onClick(View v) {
        SingleCorrectOptionView.select(this.view, this.option, this.correctOptionId);
    }
}
