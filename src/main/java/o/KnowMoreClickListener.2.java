package o;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

/**
 * Forwards clicks to TokenisationBottomSheet.onKnowMoreClicked for the sheet given at
 * construction. The clicked view is not used.
 */
public final class KnowMoreClickListener implements View.OnClickListener {
    public final TokenisationBottomSheet sheet;

    public KnowMoreClickListener(TokenisationBottomSheet tokenisationBottomSheet) {
        this.sheet = tokenisationBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TokenisationBottomSheet.onKnowMoreClicked(this.sheet);
    }
}
