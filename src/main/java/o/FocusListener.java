/*
 * Focus listener bound to one AddCardFragment that forwards only the new focus state to its static
 * onFocusChanged.
 */
package o;

import android.view.View;

import com.alralin.ui.card.AddCardFragment;

public final class FocusListener implements View.OnFocusChangeListener {
    public final AddCardFragment fragment;

    public FocusListener(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        AddCardFragment.onFocusChanged(this.fragment, z);
    }
}
