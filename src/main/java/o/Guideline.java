/*
 * Click listener that keeps a CreateWalletSuccessFragment and, on every click, passes it to the
 * fragment class's static handleClick, ignoring the clicked view.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

public final class Guideline
        implements  android.view.View.OnClickListener {
    public final CreateWalletSuccessFragment fragment;

    public Guideline(CreateWalletSuccessFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreateWalletSuccessFragment.handleClick(fragment);
    }
}
