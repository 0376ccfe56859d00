/*
 * Click listener that ignores the clicked view and passes each click to ActionBottomSheet's static
 * onSecondaryClick with the sheet given at construction.
 */
package o;

import android.view.View;

import com.alralin.ui.ActionBottomSheet;

public final class SecondaryClickListener implements View.OnClickListener {
    public final ActionBottomSheet sheet;

    public SecondaryClickListener(ActionBottomSheet actionBottomSheet) {
        this.sheet = actionBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        ActionBottomSheet.onSecondaryClick(this.sheet);
    }
}
