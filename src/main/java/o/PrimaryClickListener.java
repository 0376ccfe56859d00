/*
 * Click listener bound to one TokenisationBottomSheet that calls its static onPrimaryClicked on
 * any click and ignores the view.
 */
package o;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

public final class PrimaryClickListener implements View.OnClickListener {
    public final TokenisationBottomSheet sheet;

    public PrimaryClickListener(TokenisationBottomSheet tokenisationBottomSheet) {
        this.sheet = tokenisationBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TokenisationBottomSheet.onPrimaryClicked(this.sheet);
    }
}
