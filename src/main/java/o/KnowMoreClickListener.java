/*
 * Click listener that ignores the clicked view and forwards each click to
 * TokenisationBottomSheet's static onKnowMoreClicked, passing the sheet captured at construction.
 */
package o;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

public final class KnowMoreClickListener implements View.OnClickListener {
    public final TokenisationBottomSheet sheet;

    public KnowMoreClickListener(TokenisationBottomSheet tokenisationBottomSheet) {
        this.sheet = tokenisationBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        TokenisationBottomSheet.onKnowMoreClicked(this.sheet);
    }
}
