package core;

import android.view.View;

import so.plotline.insights.OptionModals.MultiCorrectOptionView;

/**
 * Forwards clicks to MultiCorrectOptionView.toggle for the captured view. The clicked
 * View itself is ignored.
 */
public final class MultiCorrectOptionClickListener implements View.OnClickListener {
    public final MultiCorrectOptionView optionView;

    public MultiCorrectOptionClickListener(MultiCorrectOptionView view) {
        this.optionView = view;
    }

    @Override
    public final void onClick(View v) {
        MultiCorrectOptionView.toggle(this.optionView);
    }
}
