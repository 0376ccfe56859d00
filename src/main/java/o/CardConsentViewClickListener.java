/*
 * Click listener that ignores the clicked View and forwards every click to the static
 * CardConsentView.handleClick, passing the view captured at construction.
 */
package o;

import android.view.View;

import com.alralin.ui.widgets.CardConsentView;

public final class CardConsentViewClickListener implements View.OnClickListener {
    public final CardConsentView cardConsentView;

    public CardConsentViewClickListener(CardConsentView cardConsentView) {
        this.cardConsentView = cardConsentView;
    }

    @Override
    public final void onClick(View view) {
        CardConsentView.handleClick(this.cardConsentView);
    }
}
