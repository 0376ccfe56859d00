package core;

import android.widget.CompoundButton;

import so.plotline.insights.OptionModals.MultiCorrectOptionView;

/**
 * Forwards each check change to MultiCorrectOptionView.setSelectedState, with the view captured at
 * construction and the new state.
 */
public final class MultiCorrectOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiCorrectOptionView optionView;

    public MultiCorrectOptionCheckedListener(MultiCorrectOptionView view) {
        this.optionView = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MultiCorrectOptionView.setSelectedState(this.optionView, isChecked);
    }
}
